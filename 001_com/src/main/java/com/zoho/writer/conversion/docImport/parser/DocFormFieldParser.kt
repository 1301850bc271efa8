package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocFormFieldData

/**
 * Parser for FFData structures in a data stream.
 *
 * Each FFData record starts with a sentinel 0xFFFFFFFF followed by packed
 * type bits, a name, optional default text, help text and other strings,
 * and an optional dropdown string list.
 */
internal object DocFormFieldParser {

    /** iType: 0 = text form field */
    private const val IT_TYPE_TEXT = 0
    /** iType: 1 = checkbox form field */
    private const val IT_TYPE_CHCK = 1
    /** iType: 2 = dropdown form field */
    private const val IT_TYPE_DROP = 2

    /** Maximum valid char count for any XSTZ string in a FFData record. */
    private const val MAX_XSTZ_CHARS = 4096

    /** Maximum number of dropdown list entries to accept. */
    private const val MAX_DROPDOWN_ENTRIES = 256

    /**
     * Parse a form field at [offset] in [dataStream].
     *
     * Reads:
     * 1. sentinel (UInt32) — must be 0xFFFFFFFF
     * 2. packed bits: iType, iRes, fOwnHelp, iTypeTxt, fHasListBox
     * 3. an unused UInt16, then hps
     * 4. name XSTZ
     * 5. default text XSTZ (only if TEXT)
     * 6. a UInt16 if CHCK/DROP, then five XSTZ strings (the second is the help text)
     * 7. dropdown string list if DROP
     *
     * Returns null if data is malformed or sentinel doesn't match.
     */
    fun parseFFData(
        dataStream: ByteArray,
        offset: Int
    ): DocFormFieldData? {
        // The 12 bytes are the fixed head read before any string text: sentinel 4, packed bits 2,
        // cchMax 2, hps 2 and name length 2.
        if (offset < 0 || offset + 12 > dataStream.size) return null

        return try {
            val reader = BinaryReader(dataStream)
            reader.seek(offset)

            // ── Sentinel check
            val sentinel = reader.readUInt32LE()
            if (sentinel != 0xFFFFFFFFL) return null

            // ── Packed bitfields
            val packed = reader.readUInt16LE()
            // Bits 8-10 and 14 are not read. For example, packed 0x8006 gives iType 2, iRes 1,
            // iTypeTxt 0 and fHasListBox true.
            val iType = packed and 0x03          // bits 0-1
            val iRes = (packed ushr 2) and 0x1F  // bits 2-6
            val fOwnHelp = ((packed ushr 7) and 0x01) == 1  // bit 7
            val iTypeTxt = (packed ushr 11) and 0x07         // bits 11-13
            val fHasListBox = ((packed ushr 15) and 0x01) == 1 // bit 15

            // An iType of 3, or an iTypeTxt of 6 or 7, rejects the record as malformed.
            if (iType !in 0..2) return null
            if (iTypeTxt > 5) return null
            // fHasListBox is only valid for dropdowns
            if (fHasListBox && iType != IT_TYPE_DROP) return null

            // ── cchMax and hps
            reader.readUInt16LE() // cchMax — not used
            val hps = reader.readUInt16LE() // half-points

            // ── xstzName
            val name = readXSTZ(reader) ?: return null

            // ── xstzDef (only for TEXT type)
            var defaultText = ""
            if (iType == IT_TYPE_TEXT) {
                // A missing name aborts the record, but missing default text only yields "".
                defaultText = readXSTZ(reader) ?: ""
            }

            // ── extra UInt16 for CHCK/DROP only
            when (iType) {
                // The value is discarded; the read only keeps the following strings at the right
                // position.
                IT_TYPE_CHCK, IT_TYPE_DROP -> reader.readUInt16LE()
                // TEXT: no extra read
            }

            // ── xstzFormat
            readXSTZ(reader) // format — not used

            // ── xstzHelp
            val helpText = readXSTZ(reader) ?: ""

            // ── remaining strings — not used
            readXSTZ(reader)
            // These reads only advance the reader, and dropping any of them shifts where the
            // dropdown table is read.
            readXSTZ(reader)
            readXSTZ(reader)

            // ── hsttbDropList
            var dropdownEntries: List<String> = emptyList()
            if (iType == IT_TYPE_DROP) {
                dropdownEntries = readSttb(reader)
            }

            // ── Build result
            val isChecked = iType == IT_TYPE_CHCK && iRes == 1
            // For a checkbox, iRes means checked only when it is 1. For a dropdown it is the
            // selected index, except that 25 gives 0.
            val selectedIndex = if (iType == IT_TYPE_DROP && iRes != 25) iRes else 0

            DocFormFieldData(
                iType = iType,
                name = name,
                checked = isChecked,
                selectedIndex = selectedIndex,
                defaultText = defaultText,
                helpText = if (fOwnHelp) helpText else "",
                dropdownEntries = dropdownEntries,
                hps = if (iType == IT_TYPE_CHCK) hps else 0
            )
        } catch (_: IllegalArgumentException) {
            null // graceful degradation on any read error
        }
    }

    /**
     * Scan the data stream for all FFData records by finding 0xFFFFFFFF sentinels.
     *
     * Each record is parsed independently; records that fail parsing are skipped.
     */
    fun scanFFDataRecords(dataStream: ByteArray): List<DocFormFieldData> {
        val results = mutableListOf<DocFormFieldData>()
        var offset = 0
        // The scan stops 12 bytes before the end, matching parseFFData's own length check, so an
        // array shorter than 12 bytes is never scanned.
        while (offset <= dataStream.size - 12) { // need at least 12 bytes from the sentinel on
            // Check for 0xFFFFFFFF sentinel
            val b0 = dataStream[offset].toInt() and 0xFF
            val b1 = dataStream[offset + 1].toInt() and 0xFF
            val b2 = dataStream[offset + 2].toInt() and 0xFF
            val b3 = dataStream[offset + 3].toInt() and 0xFF
            if (b0 == 0xFF && b1 == 0xFF && b2 == 0xFF && b3 == 0xFF) {
                val data = parseFFData(dataStream, offset)
                if (data != null) {
                    results.add(data)
                }
                // Only the four sentinel bytes are skipped, whether or not the parse succeeded, so
                // bytes inside a parsed record are scanned again.
                offset += 4 // skip ahead past this sentinel
            } else {
                offset++
            }
        }
        return results
    }

    // ── Private helpers ──────────────────────────────────────────────────

    /**
     * Read an XSTZ (null-terminated UTF-16LE string) from the current reader position.
     *
     *   1. cch = UInt16
     *   2. if cch < 0 || cch > 4096 → return null
     *   3. if not enough data for cch chars + terminator → return null
     *   4. read cch chars, then skip the null terminator
     */
    private fun readXSTZ(reader: BinaryReader): String? {
        if (reader.remaining < 2) return null // not enough data for length
        val cch = reader.readUInt16LE()

        // Sanity check
        if (cch < 0 || cch > MAX_XSTZ_CHARS) return null

        // Check enough data for cch chars + 1 null terminator
        val neededBytes = (cch * 2) + 2 // cch chars + 1 null terminator
        // For cch 5 this needs 12 bytes: ten for the chars and two for the terminator.
        if (reader.remaining < neededBytes) return null

        val text = reader.readUtf16LeString(cch * 2)
        // The terminator is consumed, but its value is not checked.
        reader.readUInt16LE() // null terminator
        return text
    }

    /**
     * Read an extended string table (STTB) from the current reader position.
     *
     *   1. fExtend = UInt16, must be 0xFFFF
     *   2. cData = UInt16, cbExtra = UInt16
     *   3. if cData < 0 || cData > 256 → empty list
     *   4. for each of cData entries: read cch, bounds check, read string
     */
    private fun readSttb(reader: BinaryReader): List<String> {
        if (reader.remaining < 6) return emptyList() // fExtend(2) + cData(2) + cbExtra(2)
        val fExtend = reader.readUInt16LE()
        // For any other first value, those two bytes stay consumed and no entries are returned.
        if (fExtend != 0xFFFF) return emptyList() // non-extended format

        val cData = reader.readUInt16LE()
        reader.readUInt16LE() // cbExtra — not used

        // Sanity check
        if (cData < 0 || cData > MAX_DROPDOWN_ENTRIES) return emptyList()

        val entries = mutableListOf<String>()
        var i = 0
        // Entries are read back to back as cch and then cch*2 bytes, with no terminator. A bad or
        // truncated entry stops the loop, and the entries read so far are returned.
        while (i < cData) {
            if (reader.remaining < 2) break
            val cch = reader.readUInt16LE()
            if (cch < 0 || cch > MAX_XSTZ_CHARS) break
            val byteLen = cch * 2
            if (reader.remaining < byteLen) break
            entries.add(reader.readUtf16LeString(byteLen))
            i++
        }
        return entries
    }
}
