package com.zoho.writer.conversion.docImport.model

import com.zoho.writer.conversion.docImport.binary.BinaryReader

/**
 * File Information Block parser for .doc Word binary format.
 *
 * The FIB is read from the start of the WordDocument stream.
 * It contains metadata about the document and offsets into the Table stream.
 */
class Fib(wordDocumentStream: ByteArray) {

    val magic: Int
    val nFib: Int
    val lid: Int
    val fWhichTblStm: Boolean // False = 0Table, true = 1Table
    val fComplex: Boolean
    val fEncrypted: Boolean

    // Character position counts (CCP) for each story type
    val ccpText: Int
    val ccpFtn: Int
    val ccpHdd: Int
    val ccpMcr: Int
    val ccpAtn: Int
    val ccpEdn: Int
    val ccpTxbx: Int
    val ccpHdrTxbx: Int

    // fc/lcb table entries — indexed by fib constants
    private val fcLcbPairs: Array<FcLcbPair>
    val fcLcbCount: Int

    /**
     * Each value is a position in fcLcbPairs, so gaps are pairs this parser never looks up.
     */
    companion object FcLcbIndices {
        const val STSHF_ORIG = 0
        const val STSHF = 1
        const val PLCFFND_REF = 2
        const val PLCFFND_TXT = 3
        const val PLCFAND_REF = 4
        const val PLCFAND_TXT = 5
        const val PLCF_SED = 6
        const val PLCF_PHE = 8
        const val PLCF_GLSY = 10
        const val PLCF_HDD = 11
        const val PLCF_BTE_CHPX = 12
        const val PLCF_BTE_PAPX = 13
        const val STTBF_FFN = 15
        const val PLCF_FLD_MOM = 16
        const val PLCF_FLD_HDR = 17
        const val PLCF_FLD_FTN = 18
        const val PLCF_FLD_ATN = 19
        const val STTBF_BKMK = 21
        const val PLCF_BKF = 22
        const val PLCF_BKL = 23
        const val DOP = 31
        const val CLX = 33
        const val GRP_XST_ATN_OWNERS = 36
        const val PLCSPA_MOM = 40
        const val PLCSPA_HDR = 41
        const val PLCF_ATN_BKF = 42
        const val PLCF_ATN_BKL = 43
        const val ATRD_EXTRA = 112
        const val PLCF_END_REF = 46
        const val PLCF_END_TXT = 47
        const val DGG_INFO = 50
        const val STTBF_RMARK = 51
        /** Textbox story text boundary PLC. */
        const val PLCF_TXBX_TXT = 56
        /** Header textbox story text boundary PLC. */
        const val PLCF_HDR_TXBX_TXT = 58
        const val PLF_LST = 73
        const val PLF_LFO = 74
    }

    init {
        val reader = BinaryReader(wordDocumentStream)

        // --- fibBase (32 bytes) ---
        magic = reader.readUInt16LE()
        // Checked first so no offsets are read from a stream that is not a Word FIB.
        if (magic != 0xA5EC) {
            throw IllegalArgumentException("Invalid FIB magic: 0x${magic.toString(16)} (expected 0xA5EC)")
        }

        nFib = reader.readUInt16LE()
        reader.skip(2)
        lid = reader.readUInt16LE() // language ID

        reader.skip(2)

        // Flags word at offset 0x0A
        val flags = reader.readUInt16LE()
        // These are bits 2, 8 and 9 of the flags word; for example 0x0204 sets fComplex and
        // selects 1Table.
        fComplex = (flags shr 2) and 1 == 1
        fEncrypted = (flags shr 8) and 1 == 1
        fWhichTblStm = (flags shr 9) and 1 == 1

        // Remaining fibBase fields
        reader.skip(2)
        // These skips total 20 bytes, and 12 bytes were read before them, so fibBase is 32 bytes.
        reader.skip(4)
        reader.skip(1)
        reader.skip(1)
        reader.skip(2)
        reader.skip(2)
        reader.skip(4)
        reader.skip(4)

        // --- csw (count of 16-bit values in fibRgW) ---
        val csw = reader.readUInt16LE()
        // fibRgW's length depends on csw, so it is skipped rather than read at a fixed size.
        reader.skip(csw * 2) // skip fibRgW values

        // --- cslw (count of 32-bit values in fibRgLw) ---
        val cslw = reader.readUInt16LE()

        // --- fibRgLw ---
        val lwStart = reader.position

        // Three 32-bit values come before ccpText. Only eleven lw values are read, then the reader
        // seeks to lwStart + cslw * 4, so the pairs begin right after fibRgLw whatever cslw holds.
        reader.skip(12) // values before ccpText

        ccpText = reader.readInt32LE()
        ccpFtn = reader.readInt32LE()
        ccpHdd = reader.readInt32LE()
        ccpMcr = reader.readInt32LE()
        ccpAtn = reader.readInt32LE()
        ccpEdn = reader.readInt32LE()
        ccpTxbx = reader.readInt32LE()
        ccpHdrTxbx = reader.readInt32LE()

        // Skip remaining lw values (up to cslw)
        reader.seek(lwStart + cslw * 4)

        // --- fc/lcb count and pairs ---
        fcLcbCount = reader.readUInt16LE()
        // Each pair is two unsigned 32-bit values (8 bytes). The count comes from the file, so an
        // index constant may lie beyond it.
        fcLcbPairs = Array(fcLcbCount) {
            val fc = reader.readUInt32LE()
            val lcb = reader.readUInt32LE()
            FcLcbPair(fc, lcb)
        }
    }

    /** Returns the FcLcb pair at the given index, or null if out of range. */
    fun getFcLcb(index: Int): FcLcbPair? {
        // An index past the file's pair count gives null rather than throwing.
        return if (index in fcLcbPairs.indices) fcLcbPairs[index] else null
    }

    /** Table stream name: "1Table" if fWhichTblStm is true, else "0Table". */
    fun getTableStreamName(): String = if (fWhichTblStm) "1Table" else "0Table"

    /** Total character count across all stories. */
    fun getTotalCcp(): Int = ccpText + ccpFtn + ccpHdd + ccpMcr + ccpAtn + ccpEdn + ccpTxbx + ccpHdrTxbx
}
