/*
 * Provides static helpers for DOCX import that work on raw package bytes and on document XML text:
 * naming images, limiting text length, repairing ZIP entry names, and splitting text elements that
 * contain child markup. normalizeZipPathSeparators walks the ZIP end record, central directory and
 * local headers through the private little-endian readers and edits the caller's array in place.
 * fixTagsInsideTextElement scans the XML as plain text rather than parsing it, and hands each
 * child element to findChildElementEnd. Only validateContentLenght throws; the other helpers
 * return their input unchanged or -1 when they cannot proceed.
 */
package com.zoho.writer.conversion.utils

import co.touchlab.kermit.Logger

import com.zoho.writer.ZWDateTime
import com.zoho.writer.conversion.exceptions.ConversionException

class  ImportUtils {
    companion object{
        private const val BACKSLASH_BYTE: Byte = 0x5C
        private const val FORWARD_SLASH_BYTE: Byte = 0x2F
        fun getNormalizedImageName(name: String): String {
            var normalizedName = name
            val extension = getExtension(normalizedName)
            // Only a name with no dot at all gains ".png"; "img." has an empty extension too, so
            // it becomes "img..png".
            if (extension.isEmpty()) normalizedName = "$normalizedName.png"
            return normalizedName
        }

        fun getExtension(fileName: String): String {
            // Uses the last dot, so "a.tar.GZ" gives "gz"; a name without a dot gives "".
            val idx = fileName.lastIndexOf(".")
            if (idx == -1) return ""
            return fileName.substring(idx + 1).lowercase()
        }

        fun validateContentLenght(documentXMLString: String) {
            //To check the content length of text
            val t1 = ZWDateTime().getOriginalUTC()
            val regex = Regex("<w:t\\b[^>]*>(.*?)</w:t>")
            // Joins the contents of every matched <w:t> element, so the count covers run text only
            // and not tags or attributes.
            val extractedText = regex.findAll(documentXMLString).map { it.groupValues[1] }.joinToString("")
            val charCount = extractedText.length
            // Above 1,200,000 characters the import stops with MORE_THAN_MAX_CHAR; the timing
            // print below runs only when the check passes.
            if (charCount > 1_200_000) {
                throw ConversionException(
                    ConversionException.ErrorCode.MORE_THAN_MAX_CHAR,
                    "The document has $charCount characters, which is not supported."
                )
            }
            val t2 = ZWDateTime().getOriginalUTC()
            print("time to validate : ${t2-t1} ms")
        }
        /**
         * Fixes backslash path separators in a ZIP file's central directory and local headers.
         *
         * Entry names written with backslash separators ("word\document.xml") are rewritten
         * to use forward slashes ("word/document.xml").
         *
         * Returns the same array (mutated in place) if modified, or the original if no fix needed.
         */
        fun normalizeZipPathSeparators(data: ByteArray): ByteArray {
            // Find End of Central Directory (EOCD) — search backwards, max comment length 0xFFFF
            var eocdOffset = -1
            // The end record is 22 bytes plus a comment of up to 0xFFFF bytes, so it must start
            // within the last 65557 bytes. If the array is shorter than 22, the loop range is
            // empty and the data is returned untouched.
            val searchStart = maxOf(0, data.size - 65557) // 22 + 0xFFFF
            for (i in (data.size - 22) downTo searchStart) {
                if (data[i] == 0x50.toByte() && data[i + 1] == 0x4B.toByte() &&
                    data[i + 2] == 0x05.toByte() && data[i + 3] == 0x06.toByte()) {
                    eocdOffset = i
                    break
                }
            }
            // Without the end-record signature the bytes are not treated as a ZIP, and they come
            // back unchanged.
            if (eocdOffset == -1) return data

            val numEntries = readUInt16LE(data, eocdOffset + 10)
            // readUInt32LE returns a signed Int, so an offset of 2^31 or more comes out negative,
            // and the check below rejects it.
            val cdOffset = readUInt32LE(data, eocdOffset + 16)

            if (cdOffset < 0 || cdOffset >= data.size) return data

            // Fast path: check if any entry has a backslash
            var hasBackslash = false
            var offset = cdOffset
            // Scans only the central-directory names and stops at the first backslash. A truncated
            // header returns the data unmodified, so nothing is written unless the whole scan can
            // start safely.
            for (entry in 0 until numEntries) {
                if (offset + 46 > data.size) return data
                val nameLen = readUInt16LE(data, offset + 28)
                val extraLen = readUInt16LE(data, offset + 30)
                val commentLen = readUInt16LE(data, offset + 32)
                val nameEnd = minOf(offset + 46 + nameLen, data.size)
                for (j in (offset + 46) until nameEnd) {
                    if (data[j] == BACKSLASH_BYTE) { hasBackslash = true; break }
                }
                if (hasBackslash) break
                // Each central-directory header is 46 fixed bytes followed by the name, extra
                // field and comment, whose lengths sit at offsets 28, 30 and 32.
                offset += 46 + nameLen + extraLen + commentLen
            }
            if (!hasBackslash) return data

            // Slow path: rewrite backslashes → forward slashes in CD and local headers
            offset = cdOffset
            for (entry in 0 until numEntries) {
                // Here truncation only ends the loop, so entries already rewritten stay rewritten.
                if (offset + 46 > data.size) break
                val nameLen = readUInt16LE(data, offset + 28)
                val extraLen = readUInt16LE(data, offset + 30)
                val commentLen = readUInt16LE(data, offset + 32)

                // Fix filename in central directory header
                val nameEnd = minOf(offset + 46 + nameLen, data.size)
                for (j in (offset + 46) until nameEnd) {
                    if (data[j] == BACKSLASH_BYTE) data[j] = FORWARD_SLASH_BYTE
                }

                // Fix filename in local file header
                val localOffset = readUInt32LE(data, offset + 42)
                if (localOffset in 0 until (data.size - 30)) {
                    val localNameLen = readUInt16LE(data, localOffset + 26)
                    val localNameEnd = minOf(localOffset + 30 + localNameLen, data.size)
                    for (j in (localOffset + 30) until localNameEnd) {
                        if (data[j] == BACKSLASH_BYTE) data[j] = FORWARD_SLASH_BYTE
                    }
                }

                offset += 46 + nameLen + extraLen + commentLen
            }

            Logger.i("${DocxToZDocModelConstants.KMP_IMPORT_PREFIX}:: Normalized backslash path separators in zip entry names")
            // The same array comes back whether or not it was changed, so callers holding the
            // input see the edits.
            return data
        }

        /**
         * Masking with 0xFF undoes byte sign extension; bytes 0x34, 0x12 read as 0x1234.
         */
        private fun readUInt16LE(data: ByteArray, offset: Int): Int =
            (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8)

        /**
         * The top byte shifted by 24 can set the sign bit, so values from 2^31 upward become
         * negative.
         */
        private fun readUInt32LE(data: ByteArray, offset: Int): Int =
            (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8) or
                ((data[offset + 2].toInt() and 0xFF) shl 16) or ((data[offset + 3].toInt() and 0xFF) shl 24)

        /**
         * Rewrites each <w:t> element whose content contains child tags, so that text and child
         * elements alternate. For example, "<w:t>a<w:tab/>b</w:t>" becomes
         * "<w:t>a</w:t><w:tab/><w:t>b</w:t>", and every text piece reuses the original opening tag
         * with its attributes. Returns the same string object when no element needs changes.
         */
        fun fixTagsInsideTextElement(src: String): String{
            val len = src.length
            var sb: StringBuilder? = null
            var lastCopied = 0
            var pos = 0

            while (pos < len) {
                val tStart = src.indexOf("<w:t", pos)
                if (tStart == -1) break

                val after = src.getOrNull(tStart + 4)
                // Requires '>' or whitespace right after "<w:t", so that tags such as <w:tab> or
                // <w:tbl> are skipped.
                if (after !in listOf('>', ' ', '\t', '\n', '\r')) {
                    pos = tStart + 5
                    continue
                }

                val tagEnd = src.indexOf('>', tStart + 4)
                if (tagEnd == -1) break

                // Skip self-closing tags
                if (src[tagEnd - 1] == '/') {
                    pos = tagEnd + 1
                    continue
                }

                val closeStart = src.indexOf("</w:t>", tagEnd + 1)
                if (closeStart == -1) break
                val closeEnd = closeStart + 6

                val contentStart = tagEnd + 1
                val firstChildTag = src.indexOf('<', contentStart)
                // Content without any '<' before the closing tag is plain text and is left in
                // place.
                if (firstChildTag == -1 || firstChildTag >= closeStart) {
                    pos = closeEnd
                    continue
                }

                // Lazy-init StringBuilder
                if (sb == null) sb = StringBuilder(len + 256)
                sb.append(src, lastCopied, tStart)
                val openTag = src.substring(tStart, tagEnd + 1)

                // Rebuild this run's content with each child element in its own <w:t> wrapper
                var cPos = contentStart
                // Each pass emits any text before the next '<' inside its own wrapper, then copies
                // the child element. When the next '<' is the closing tag, the remaining text is
                // wrapped and the loop ends.
                while (cPos < closeStart) {
                    val childStart = src.indexOf('<', cPos)
                    if (childStart == -1 || childStart >= closeStart) {
                        if (cPos < closeStart) sb.append(openTag).append(src, cPos, closeStart).append("</w:t>")
                        break
                    }
                    if (cPos < childStart) sb.append(openTag).append(src, cPos, childStart).append("</w:t>")

                    val childEnd = findChildElementEnd(src, childStart, closeStart)
                    if (childEnd != -1) {
                        sb.append(src, childStart, childEnd)
                        cPos = childEnd
                    } else {
                        // If a child's end cannot be found, everything from it to the closing tag
                        // is wrapped as text, so no input is dropped.
                        if (childStart < closeStart) sb.append(openTag).append(src, childStart, closeStart).append("</w:t>")
                        break
                    }
                }

                lastCopied = closeEnd
                pos = closeEnd
            }

            // Stopping early on a missing '>' or closing tag still keeps the tail, because it is
            // appended here from lastCopied.
            if (sb == null) return src
            if (lastCopied < len) sb.append(src, lastCopied, len)
            return sb.toString()
        }

        /** Finds the end (exclusive) of a child element starting at [start] (pointing to '<'). Returns -1 on failure. */
        private fun findChildElementEnd(src: String, start: Int, limit: Int): Int {
            // The tag must close before limit; "<w:br/>" returns the index just past "/>".
            val gtPos = src.indexOf('>', start + 1)
            if (gtPos == -1 || gtPos >= limit) return -1

            // Self-closing? e.g. <w:tab/>
            if (src[gtPos - 1] == '/') return gtPos + 1

            // Extract tag name (up to first whitespace or '>')
            var nameEnd = start + 1
            while (nameEnd < gtPos && src[nameEnd] != ' ' && src[nameEnd] != '\t' && src[nameEnd] != '\n' && src[nameEnd] != '\r' && src[nameEnd] != '>') nameEnd++
            val closeTag = "</${src.substring(start + 1, nameEnd)}>"

            val closePos = src.indexOf(closeTag, gtPos + 1)
            // The first matching close tag after the opening tag is taken, and it must end at or
            // before limit, which is the enclosing </w:t>.
            if (closePos == -1 || closePos + closeTag.length > limit) return -1
            return closePos + closeTag.length
        }

    }
}
