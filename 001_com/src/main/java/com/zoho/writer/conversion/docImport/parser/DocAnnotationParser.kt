package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocAnnotation
import com.zoho.writer.conversion.docImport.model.DocAnnotationData
import com.zoho.writer.conversion.docImport.model.FcLcbPair
import com.zoho.writer.conversion.docImport.model.Fib
import kotlinx.datetime.toInstant

/**
 * Parses comments/annotations from the .doc binary format.
 *
 * Combines:
 * - FIB entry 51 → author name table for revision marks
 * - FIB entry 36 → comment author name table
 * - FIB entry 112 → per-annotation timestamps
 * - FIB entry 4 → anchor CPs + ATRD data
 * - FIB entry 5 → comment text range boundaries
 * - FIB entries 42/43 → comment anchor bookmark ranges
 */
class DocAnnotationParser(
    private val tableStream: ByteArray,
    private val fib: Fib,
    private val textExtractor: TextExtractor,
    private val userTimeZone: String? = null,
) {
    fun parse(): DocAnnotationData {
        val authors = parseSttbfRMark()
        val commentAuthors = parseCommentAuthors()
        val comments = parseAnnotations(commentAuthors)
        return DocAnnotationData(authors, comments)
    }

    /**
     * Parse SttbfRMark — extended string table of revision mark author names.
     *
     * Layout: fExtend(2) + cData(2) + cbExtra(2) + repeat { cchData(2) + rgtchData(cchData × 2) + extra(cbExtra) }
     */
    private fun parseSttbfRMark(): List<String> {
        val fcLcb = fib.getFcLcb(51) ?: return emptyList()
        if (fcLcb.isEmpty) return emptyList()

        val data = sliceTable(fcLcb) ?: return emptyList()
        val reader = BinaryReader(data)

        val authors = mutableListOf<String>()

        val fExtend = reader.readUInt16LE()
        // Only the extended (UTF-16) form is accepted; any other header yields no authors.
        if (fExtend != 0xFFFF) return emptyList()

        val cData = reader.readUInt16LE()
        val cbExtra = reader.readUInt16LE()

        for (i in 0 until cData) {
            if (reader.remaining < 2) break
            val cchData = reader.readUInt16LE()
            // Zero-length or truncated names still add an empty entry, so revision-mark author
            // indexes stay aligned.
            if (cchData > 0 && reader.remaining >= cchData * 2) {
                val nameBytes = reader.readBytes(cchData * 2)
                val sb = StringBuilder(cchData)
                for (ci in 0 until cchData) {
                    val lo = nameBytes[ci * 2].toInt() and 0xFF
                    val hi = nameBytes[ci * 2 + 1].toInt() and 0xFF
                    // Each pair of bytes is one UTF-16 code unit; surrogate pairs pass through as
                    // two chars.
                    sb.append((hi shl 8 or lo).toChar())
                }
                authors.add(sb.toString())
            } else {
                if (cchData > 0 && reader.remaining > 0) {
                    reader.skip(minOf(cchData * 2, reader.remaining))
                }
                authors.add("")
            }
            // The extra data is skipped only when it is fully present; otherwise the next length
            // is read from where the name ended.
            if (cbExtra > 0 && reader.remaining >= cbExtra) {
                reader.skip(cbExtra)
            }
        }

        return authors
    }

    /**
     * Parse the comment author name table (FIB entry 36).
     *
     * Entries are read directly:
     *   repeat { cchData(2) + rgtchData(cchData × 2) }
     * until an empty or truncated entry is found.
     *
     * Index 0 = first author, index 1 = second author, etc.
     */
    private fun parseCommentAuthors(): List<String> {
        val fcLcb = fib.getFcLcb(36) ?: return emptyList()
        if (fcLcb.isEmpty) return emptyList()

        val data = sliceTable(fcLcb) ?: return emptyList()
        val reader = BinaryReader(data)

        // No extension header: entries start directly.
        // Do NOT read fExtend/cData here.
        val names = mutableListOf<String>()

        while (reader.remaining >= 2) {
            val cch = reader.readUInt16LE()
            // Reading stops at the first empty or truncated entry, so any names after it are not
            // returned.
            if (cch == 0 || cch * 2 > reader.remaining) break
            val bytes = reader.readBytes(cch * 2)
            val sb = StringBuilder(cch)
            for (k in 0 until cch) {
                val lo = bytes[k * 2].toInt() and 0xFF
                val hi = bytes[k * 2 + 1].toInt() and 0xFF
                sb.append((hi shl 8 or lo).toChar())
            }
            names.add(sb.toString())
        }

        return names
    }

    /**
     * Parse comment timestamps from the ATRD extra entries (FIB entry 112).
     *
     * The data is split into equally sized entries, one per annotation; the first
     * 4 bytes of each entry are a DTTM packed bitfield.
     *
     * Returns timestamps as epoch millis (0 when unavailable). Index matches comment index.
     */
    private fun parseAtrdExtraTimestamps(annotationCount: Int): List<Long> {
        if (annotationCount <= 0) return emptyList()

        val fcLcb = fib.getFcLcb(112) ?: return List(annotationCount) { 0L }
        if (fcLcb.isEmpty) return List(annotationCount) { 0L }

        val data = sliceTable(fcLcb) ?: return List(annotationCount) { 0L }

        // Entries must split the data evenly, or every timestamp is 0. For example, 36 bytes for 2
        // annotations gives 18-byte entries, while 37 bytes gives all zeros.
        if (data.size < (annotationCount * 4)) return List(annotationCount) { 0L }
        val entrySize = data.size / annotationCount
        if (entrySize == 0 || data.size % annotationCount != 0) return List(annotationCount) { 0L }

        val result = MutableList(annotationCount) { 0L }
        for (i in 0 until annotationCount) {
            val off = i * entrySize
            if (off + 4 > data.size) break
            // Little-endian assembly of the 4-byte DTTM at the start of each entry.
            val raw = (data[off].toInt() and 0xFF) or
                ((data[off + 1].toInt() and 0xFF) shl 8) or
                ((data[off + 2].toInt() and 0xFF) shl 16) or
                ((data[off + 3].toInt() and 0xFF) shl 24)
            result[i] = parseDttmToEpochMillis(raw, userTimeZone)
        }

        return result
    }

    /**
     * Parse annotations:
     *   - FIB entry 4 → n+1 anchor CPs + n ATRD entries
     *   - FIB entry 5 → CP boundaries of the annotation texts
     *   - FIB entries 42/43 → PlcfBkf/PlcfBkl for comment anchor ranges (may be absent)
     */
    private fun parseAnnotations(commentAuthors: List<String>): List<DocAnnotation> {
        // 1. Parse anchor CPs and ATRD entries
        val refFcLcb = fib.getFcLcb(4) ?: return emptyList()
        if (refFcLcb.isEmpty) return emptyList()

        val refData = sliceTable(refFcLcb) ?: return emptyList()
        // 30 bytes per ATRD entry
        val ATRD_SIZE = 30
        // Each annotation takes one 4-byte anchor CP plus a 30-byte ATRD, and there is one extra
        // trailing CP. For example, 72 bytes gives (72 - 4) / 34 = 2 annotations.
        val n = (refData.size - 4) / (4 + ATRD_SIZE)
        if (n <= 0) return emptyList()

        val refReader = BinaryReader(refData)
        // n+1 anchor CP boundaries (defines where annotation markers are in main text)
        val anchorCPs = IntArray(n + 1) { refReader.readInt32LE() }

        // n ATRD entries (30 bytes each):
        //   author index at offset 20 (index into the comment author table)
        //   bookmark tag at offset 26, signed int32
        data class AtrdEntry(val ownersIdx: Int, val lTagBkmk: Int)
        val atrds = mutableListOf<AtrdEntry>()
        for (i in 0 until n) {
            /**
             * These three steps consume exactly 30 bytes per entry: 20 skipped, a 2-byte author
             * index at 20, 4 skipped, and the 4-byte tag at 26. Changing any width shifts every
             * later entry.
             */
            refReader.skip(20)
            val ownersIdx = refReader.readUInt16LE()
            refReader.skip(4)
            val lTagBkmk = refReader.readInt32LE()
            atrds.add(AtrdEntry(ownersIdx, lTagBkmk))
        }

        // 2. Parse comment PlcfBkf/PlcfBkl for anchor ranges
        val atnBookmarks = parseAnnotationBookmarks(n)

        // 3. Parse the annotation text boundaries
        val txbxStoryFcLcb = fib.getFcLcb(5)
        val commentTexts = mutableListOf<String>()

        if (txbxStoryFcLcb != null && !txbxStoryFcLcb.isEmpty) {
            val txbxData = sliceTable(txbxStoryFcLcb) ?: ByteArray(0)
            val txbxReader = BinaryReader(txbxData)
            val totalTxtbxCPs = txbxData.size / 4
            // The CPs are relative to the annotation story; shift them past the
            // main text, footnote, header and macro ranges so they match the
            // text buffer used by TextExtractor.
            val txtBase = fib.ccpText + fib.ccpFtn + fib.ccpHdd + fib.ccpMcr
            val txbxCPs = IntArray(totalTxtbxCPs) { txbxReader.readInt32LE() }

            // Consecutive CPs delimit the text of each annotation.
            for (i in 0 until (totalTxtbxCPs - 1)) {
                val startCp = txtBase + txbxCPs[i]
                val endCp = txtBase + txbxCPs[i + 1]
                if (endCp > startCp) {
                    try {
                        val rawText = textExtractor.extractTextRange(startCp, endCp)
                        // A leading 0x05 and trailing carriage returns are removed from the
                        // extracted text.
                        commentTexts.add(rawText.trimStart('\u0005').trimEnd('\r'))
                    } catch (_: Exception) {
                        commentTexts.add("")
                    }
                } else {
                    commentTexts.add("")
                }
            }
        }

        // Parse per-comment timestamps
        val timestamps = parseAtrdExtraTimestamps(n)

        // Build annotations
        val annotations = mutableListOf<DocAnnotation>()
        for (i in 0 until n) {
            val text = if (i < commentTexts.size) commentTexts[i] else ""
            // Annotations with empty or unreadable text are dropped, so output positions no longer
            // match ATRD, anchor or timestamp indexes.
            if (text.isEmpty()) continue

            val bkmk = atnBookmarks.getOrNull(i)
            val authorIdx = atrds[i].ownersIdx
            // Author indexes outside the comment author table fall back to "Unknown".
            val authorName = commentAuthors.getOrElse(authorIdx) { "Unknown" }

            annotations.add(
                DocAnnotation(
                    authorName = authorName,
                    anchorCP = anchorCPs[i],
                    text = text,
                    rangeStartCP = bkmk?.first,
                    rangeEndCP = bkmk?.second,
                    createdAtMillis = timestamps.getOrElse(i) { 0L },
                )
            )
        }

        return annotations
    }

    /**
     * Parse comment anchor bookmarks from PlcfBkf (FIB entry 42) and PlcfBkl (FIB entry 43).
     *
     * PlcfBkf layout: CP array (N+1 × 4 bytes) + FBKF array (N × 8 or N × 4 bytes).
     * PlcfBkl layout: CP array (M × 4 bytes), no FBKL data.
     *
     * Returns list of (cpStart, cpEnd) pairs for each annotation, or null if unavailable.
     * The ranges are CP positions, not FC offsets.
     */
    private fun parseAnnotationBookmarks(annotationCount: Int): List<Pair<Int, Int>?> {
        val plcfBkfFcLcb = fib.getFcLcb(42) ?: return List(annotationCount) { null }
        val plcfBklFcLcb = fib.getFcLcb(43) ?: return List(annotationCount) { null }
        if (plcfBkfFcLcb.isEmpty || plcfBklFcLcb.isEmpty) return List(annotationCount) { null }

        // Parse PlcfBkf for CP boundaries
        val bkfData = sliceTable(plcfBkfFcLcb) ?: return List(annotationCount) { null }
        // Try 8-byte FBKF entries first, fall back to 4-byte entries.
        val bkfRem = bkfData.size - 4
        val bkfEntrySize: Int
        val nBkf: Int
        // A remainder divisible by both strides is read as 4-byte FBKF entries when that count
        // matches the PlcfBkl range count, otherwise as 8-byte entries. For example, a remainder
        // of 24 gives 3 four-byte entries when PlcfBkl holds 3 ranges, else 2 eight-byte entries.
        val bklRangeCount = plcfBklFcLcb.lcb / 4 - 1
        if (bkfRem >= 0 && bkfRem % 12 == 0 &&
            !(bkfRem % 8 == 0 && (bkfRem / 8).toLong() == bklRangeCount)
        ) {
            bkfEntrySize = 8
            nBkf = bkfRem / 12
        } else if (bkfRem >= 0 && bkfRem % 8 == 0) {
            bkfEntrySize = 4
            nBkf = bkfRem / 8
        } else {
            return List(annotationCount) { null }
        }
        if (nBkf <= 0) return List(annotationCount) { null }
        val bkfReader = BinaryReader(bkfData)
        val bkfCPs = IntArray(nBkf + 1) { bkfReader.readInt32LE() }
        bkfReader.skip(nBkf * bkfEntrySize)

        // Parse PlcfBkl for end-of-range CP boundaries (just a CP array)
        val bklData = sliceTable(plcfBklFcLcb) ?: return List(annotationCount) { null }
        val bklReader = BinaryReader(bklData)

        // PlcfBkl is just a CP array: M+1 boundaries for M comment anchors
        val nBklCPs = bklData.size / 4
        if (nBklCPs < 2) return List(annotationCount) { null }
        val bklCPs = IntArray(nBklCPs) { bklReader.readInt32LE() }

        // Return (cpStart, cpEnd) directly — these are true CP positions
        return List(annotationCount) { i ->
            if (i < nBkf && i < (nBklCPs - 1)) {
                Pair(bkfCPs[i], bklCPs[i])
            } else {
                null
            }
        }
    }

    /**
     * Copies the table stream bytes described by [fcLcb], or returns null when
     * the range does not lie within the table stream.
     */
    private fun sliceTable(fcLcb: FcLcbPair): ByteArray? {
        val start = fcLcb.fc
        val end = start + fcLcb.lcb
        // Long arithmetic keeps fc + lcb from overflowing Int before the bounds check.
        if (start < 0L || end < start || end > tableStream.size.toLong()) return null
        return tableStream.copyOfRange(start.toInt(), end.toInt())
    }
}

internal fun parseDttmToEpochMillis(raw: Int, userTimeZone: String? = null): Long {
    val mint = raw and 0x3F            // bits 0-5
    val hr = (raw shr 6) and 0x1F      // bits 6-10
    val dom = (raw shr 11) and 0x1F    // bits 11-15
    val mon = (raw shr 16) and 0xF     // bits 16-19
    // The 9-bit year offset limits years to 1900..2411.
    val yr = ((raw shr 20) and 0x1FF) + 1900  // bits 20-28

    // A zero month or day marks an unset date and maps to 0.
    if (mon == 0 || dom == 0) return 0L
    return try {
        // Interpret DTTM fields in the user's timezone to recover the original epoch timestamp
        val tz = if (userTimeZone != null) {
            // An unrecognised zone id falls back to UTC instead of failing.
            runCatching { kotlinx.datetime.TimeZone.of(userTimeZone) }.getOrDefault(kotlinx.datetime.TimeZone.UTC)
        } else {
            kotlinx.datetime.TimeZone.UTC
        }
        // Field values out of range for a real date, such as month 13, minute 60, or day 31 in
        // February, throw here and produce 0.
        val ldt = kotlinx.datetime.LocalDateTime(yr, mon, dom, hr, mint)
        ldt.toInstant(tz).toEpochMilliseconds()
    } catch (t: Throwable) {
        0L
    }
}
