package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocBookmark
import com.zoho.writer.conversion.docImport.model.FcLcbPair
import com.zoho.writer.conversion.docImport.model.Fib

/**
 * Parses bookmark information from a .doc binary file. Extracts bookmark names and character
 * ranges from the [Fib] (File Information Block) and the Table Stream.
 *
 * The bookmark data structures used are:
 * - **SttbfBkmk** — a string table at offset `fib[21]` containing bookmark names.
 * - **PlcfBkf** — a placement array at offset `fib[22]` with bookmark-first entries and starting
 *   character positions (CPs).
 * - **PlcfBkl** — a placement array at offset `fib[23]` whose entries are indexed by the `ibkl`
 *   value of each PlcfBkf entry.
 *
 * Call [parse] to obtain a list of [DocBookmark] entries from the [Fib] and Table Stream.
 */
object DocBookmarkParser 
{
    /**
     * Extracts bookmarks from the Fib and Table Stream.
     *
     * Reads SttbfBkmk names from the table stream at the `fcSttbBkmk`/`lcbSttbBkmk` positions,
     * PlcfBkf CPs from `fcPlcfBkf`/`lcbPlcfBkf`, and PlcfBkl CPs from `fcPlcfBkl`/`lcbPlcfBkl`.
     *
     * @param fib The File Information Block
     * @param tableStream The Table Stream data (1Table or 0Table)
     * @return List of parsed bookmarks, or empty list if none present
     */
    fun parse(fib: Fib, tableStream: ByteArray): List<DocBookmark> 
    {
        val sttbBkmkFcLcb: FcLcbPair = fib.getFcLcb(21) ?: return emptyList()
        val plcfBkfFcLcb: FcLcbPair = fib.getFcLcb(22) ?: return emptyList()
        val plcfBklFcLcb: FcLcbPair = fib.getFcLcb(23) ?: return emptyList()

        // A bookmark needs a name, a start and an end, so any missing structure yields no
        // bookmarks at all.
        if (sttbBkmkFcLcb.isEmpty || plcfBkfFcLcb.isEmpty || plcfBklFcLcb.isEmpty) 
        {
            return emptyList()
        }

        val names = parseSttbfBkmk(
            tableStream, sttbBkmkFcLcb.fc.toInt(), sttbBkmkFcLcb.lcb.toInt()
        )
        if (names.isEmpty()) return emptyList()

        val (plcfBkfCps, plcfBkfEntries) = parsePlcfBkf(
            tableStream, plcfBkfFcLcb.fc.toInt(), plcfBkfFcLcb.lcb.toInt()
        )
        val plcfBklCps = parsePlcfBkl(
            tableStream, plcfBklFcLcb.fc.toInt(), plcfBklFcLcb.lcb.toInt()
        )

        // A PlcfBkf with n = 0 still has one CP, so count below can be 0 and the result empty.
        if (plcfBkfCps.isEmpty() || plcfBklCps.isEmpty()) return emptyList()

        // Map by document order: i-th bookmark name <-> i-th PlcfBkf entry <-> i-th start CP.
        // The end CP is taken from PlcfBkl at the entry's ibkl index; when that index is out of
        // range the bookmark collapses to its start CP.
        val count = minOf(names.size, plcfBkfCps.size - 1, plcfBkfEntries.size)
        val bookmarks = ArrayList<DocBookmark>(count)

        for (i in 0 until count) 
        {
            val start = plcfBkfCps[i]
            val ibkl = plcfBkfEntries[i].ibkl
            // The last PlcfBkl value is never used as an end CP; with 3 values in plcfBklCps only
            // ibkl 0 or 1 qualify, and any other ibkl, including a negative one, gives an empty
            // range at start.
            val end = if (ibkl in 0 until plcfBklCps.size - 1) plcfBklCps[ibkl] else start
            bookmarks.add(
                DocBookmark(
                    name = names[i],
                    startCp = start,
                    endCp = end
                )
            )
        }

        return bookmarks
    }

    /** Single PlcfBkf entry: the PlcfBkl index ([ibkl]) plus the [bkc] value. */
    private data class Fbkf(val ibkl: Int, val bkc: Int)

    /**
     * Parses PlcfBkf: `(n + 1)` INT32 CPs followed by `n` x 4-byte entries
     * (`ibkl: int16`, `bkc: int16`).
     *
     * @return Pair of (CP values, per-bookmark [Fbkf]).
     */
    private fun parsePlcfBkf(
        tableStream: ByteArray, fc: Int, lcb: Int
    ): Pair<IntArray, List<Fbkf>> 
    {
        if (lcb < 4) return Pair(IntArray(0), emptyList())
        /**
         * The layout needs lcb = 4(n + 1) + 4n = 8n + 4; for example, lcb 28 gives n = 3, four CPs
         * and three entries.
         */
        if ((lcb - 4) % 8 != 0) return Pair(IntArray(0), emptyList())
        if (!isInBounds(tableStream, fc, lcb)) return Pair(IntArray(0), emptyList())

        val n = (lcb - 4) / 8
        /**
         * The reader works on a copy starting at offset 0 that holds only lcb bytes, so it reads
         * nothing past this structure.
         */
        val data = tableStream.copyOfRange(fc, fc + lcb)
        val reader = BinaryReader(data)

        val cps = IntArray(n + 1)
        for (i in cps.indices) 
        {
            cps[i] = reader.readInt32LE()
        }

        val entries = ArrayList<Fbkf>(n)
        for (i in 0 until n) 
        {
            val ibkl = reader.readInt16LE()
            val bkc = reader.readInt16LE()
            entries.add(Fbkf(ibkl, bkc))
        }

        return Pair(cps, entries)
    }

    /**
     * Parses PlcfBkl: an array of 4-byte CP values. Entry k is the end character position of
     * the bookmark whose PlcfBkf entry has `ibkl == k`.
     *
     * @return int array of CPs
     */
    private fun parsePlcfBkl(tableStream: ByteArray, fc: Int, lcb: Int): IntArray 
    {
        if (lcb < 4 || lcb % 4 != 0) return IntArray(0)
        if (!isInBounds(tableStream, fc, lcb)) return IntArray(0)

        val data = tableStream.copyOfRange(fc, fc + lcb)
        val reader = BinaryReader(data)
        val count = lcb / 4
        return IntArray(count) { reader.readInt32LE() }
    }

    /**
     * Parses SttbfBkmk: extended string table with bookmark names. Layout: `fExtend` (0xFFFF
     * marker), `cData`, `cbExtra`, then `cData` entries of `{ cchData: uint16, rgchData: u16le[] }`.
     *
     * @return list of bookmark names in physical order
     */
    private fun parseSttbfBkmk(tableStream: ByteArray, fc: Int, lcb: Int): List<String> 
    {
        if (lcb < 6) return emptyList()
        if (!isInBounds(tableStream, fc, lcb)) return emptyList()

        val data = tableStream.copyOfRange(fc, fc + lcb)
        val reader = BinaryReader(data)

        val fExtend = reader.readUInt16LE()
        // Without the 0xFFFF marker the entries are not read as UTF-16, so no names are returned.
        if (fExtend != 0xFFFF) return emptyList()

        var cData = reader.readUInt16LE()
        // cData == 0xFFFF signals a following 4-byte count
        if (cData == 0xFFFF && reader.position + 4 <= data.size) 
        {
            // A 4-byte count read here can be negative; the cData <= 0 check below turns that into
            // an empty list.
            cData = reader.readInt32LE()
        }

        // The cbExtra value is not used, and no per-entry extra bytes are skipped.
        reader.skip(2) // cbExtra
        if (cData <= 0) return emptyList()

        // Each entry needs at least its 2-byte cchData, so the remaining bytes bound the count.
        val names = ArrayList<String>(minOf(cData, (data.size - reader.position).coerceAtLeast(0) / 2))
        for (i in 0 until cData) 
        {
            // A truncated table ends the loop early and keeps the names read so far, so names may
            // be fewer than cData.
            if (reader.position + 2 > data.size) break
            val cchData = reader.readUInt16LE()
            // cchData counts UTF-16 code units, so 5 characters occupy 10 bytes.
            val byteLength = cchData * 2
            if (reader.position + byteLength > data.size) break
            names.add(reader.readUtf16LeString(byteLength))
        }

        return names
    }

    /** Returns true when the `fc`/`lcb` range lies entirely within [tableStream]. */
    private fun isInBounds(tableStream: ByteArray, fc: Int, lcb: Int): Boolean =
        fc >= 0 && lcb >= 0 && fc.toLong() + lcb.toLong() <= tableStream.size.toLong()
}
