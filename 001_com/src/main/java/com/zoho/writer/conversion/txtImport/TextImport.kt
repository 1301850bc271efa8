/*
 * Turns raw text-file bytes into a ZWDocument. The companion decodes the bytes after checking for
 * a byte-order mark. validate rejects null, empty or over-long input. getAbsTree decodes the bytes
 * again, strips control characters and adds one paragraph per line to a single content section.
 * getAbsTree dereferences txtBytes with !!, so validate is expected to run first.
 */
package com.zoho.writer.conversion.txtImport

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.docTree.nodes.ZWDocument
import korlibs.io.lang.Charsets
import korlibs.io.lang.toString

class TextImport(private val txtBytes: ByteArray? = null): DocumentImport {
    val zwDocument = ZWDocument()

    companion object {
        // Marks are checked in this order: UTF-16 LE, then UTF-16 BE, then UTF-8, and the mark's
        // bytes are cut off before decoding. For example, EF BB BF 41 decodes to "A". Input
        // without a recognised mark, including an empty array, is read as UTF-8.
        fun decodeBytesWithBomDetection(bytes: ByteArray): String {
            // UTF-16 with BOM (Little Endian)
            val str = when {
                bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte() -> {
                    bytes.copyOfRange(2, bytes.size).toString(Charsets.UTF16_LE)
                }

                // UTF-16 with BOM (Big Endian)
                bytes.size >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte() -> {
                    bytes.copyOfRange(2, bytes.size).toString(Charsets.UTF16_BE)
                }

                // UTF-8 with BOM
                bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte() -> {
                    bytes.copyOfRange(3, bytes.size).toString(Charsets.UTF8)
                }

                else -> {
                    // No BOM: default to UTF-8
                    bytes.toString(Charsets.UTF8)
                }
            }

            // Removes any U+FEFF characters still leading the decoded text, such as a repeated
            // mark.
            return str.trimStart('\uFEFF')
        }
    }

    override suspend fun validate() {
        if (txtBytes == null || txtBytes.isEmpty()) {
            throw ConversionException(
                ConversionException.ErrorCode.EMPTY_FILE,
                "Text file is empty or null"
            )
        }
        val contentStr = decodeBytesWithBomDetection(txtBytes)

        // The limit counts decoded chars, not bytes, so the same text passes or fails whatever
        // encoding it was saved in.
        if (contentStr.length > 1200000) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_CHAR,
                "Imported file exceeds max content length of 1 million characters"
            )
        }
    }

    override suspend fun getAbsTree(): ZWDocument {
        Logger.i("Txt to zdoc conversion started via Kotlin")
        // Convert bytes to string
        val contentStr1 =decodeBytesWithBomDetection(txtBytes!!)
        // Remove non-printable characters except \r, \n and \t
        val cleanedContent = contentStr1.replace(Regex("(?![\\r\\n\\t])\\p{C}"), "")

        // The regex above removed other \p{C} characters but kept CR, LF and tab. Splitting on LF
        // alone leaves CR at the end of CRLF lines, so "a\r\nb" gives "a\r" and "b". A trailing
        // newline yields a final empty string, which still becomes a paragraph.
        val paragraphs = cleanedContent.split('\n')
        val contentSections = zwDocument.createContentSection()
        for (para in paragraphs) {
            // A line holding only CR becomes a paragraph with no text node, while an empty line
            // gets a paragraph with empty text.
            if (para == "\r") {
                contentSections.createParagraph()
                continue
            }
            val text = if (para.contains("\r")) {
                para.replace("\r", "")
            } else {
                para
            }
            val paragraph = contentSections.createParagraph()
            paragraph.createText(text)
        }
        Logger.i("Construction of zwdocument sucessful for txt file")
        return zwDocument
    }
}
