package com.zoho.writer.conversion.utils

/**
 * Each check masks a tblLook value and tests its own bits, so other set bits never change the
 * result; a value of 0 turns every formatting flag off but leaves both bandings on.
 */
object MsTableUtil {
    /*
       The last 6 bit of tbLook indicates
        1. b6 (0x0020) => apply first row formatting
        2. b7 (0x0040) => apply last row formatting
        3. b8 (0x0080) => apply first column formatting
        4. b9 (0x0100) => apply last column formatting
        5. b10 (0x0200) => do not apply row banding
        6. b11 (0x0400) => do not apply column banding
       */
    const val APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING = 0x0020
    const val APPLY_LAST_ROW_CONDITIONNAL_FORMATTING = 0x0040
    const val APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING = 0x0080
    const val APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING = 0x0100
    const val DO_NOT_APPLY_ROW_BANDING_CONDITIONNAL_FORMATTING = 0x0200
    const val DO_NOT_APPLY_COLUMN_BANDING_CONDITIONNAL_FORMATTING = 0x0400

    // Corner cells combine one row flag with one column flag
    const val APPLY_NW_CELL_CONDITIONAL_FORMATTING = 0x00A0 //NW -> North West
    const val APPLY_NE_CELL_CONDITIONAL_FORMATTING = 0x0120 //NE -> North East
    const val APPLY_SW_CELL_CONDITIONAL_FORMATTING = 0x00C0 //SW -> South West
    const val APPLY_SE_CELL_CONDITIONAL_FORMATTING = 0x0140 //SE -> South East

    //First Row format applies if the base tbLook value (32) is set
    fun canApplyFirstRow(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING) == APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING

    }

    // Last Row format applies if the base tbLook value (64) is set
    fun canApplyLastRow(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_LAST_ROW_CONDITIONNAL_FORMATTING) == APPLY_LAST_ROW_CONDITIONNAL_FORMATTING
    }

    // First Col. format value is applied is the base tbLook value (128) is set
    fun canApplyFirstCol(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING) == APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING
    }

    // Last Col. format value is applied is the base tbLook value (256) is set
    fun canApplyLastCol(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING) == APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING
    }

    /**
     * The banding bits have the opposite sense: a set bit disables banding, so this returns true
     * when 0x0200 is clear.
     */
    fun canApplyRowBanding(tblLookVal: Int): Boolean {
        return (tblLookVal and DO_NOT_APPLY_ROW_BANDING_CONDITIONNAL_FORMATTING) != DO_NOT_APPLY_ROW_BANDING_CONDITIONNAL_FORMATTING
    }

    fun canApplyColumnBanding(tblLookVal: Int): Boolean {
        return (tblLookVal and DO_NOT_APPLY_COLUMN_BANDING_CONDITIONNAL_FORMATTING) != DO_NOT_APPLY_COLUMN_BANDING_CONDITIONNAL_FORMATTING
    }

    /**
     * Both bits of the corner mask must be set: 0x0020 alone fails, while 0x0120 or 0x0520 passes.
     */
    fun canApplyNECell(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_NE_CELL_CONDITIONAL_FORMATTING) == APPLY_NE_CELL_CONDITIONAL_FORMATTING
    }

    fun canApplyNWCell(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_NW_CELL_CONDITIONAL_FORMATTING) == APPLY_NW_CELL_CONDITIONAL_FORMATTING
    }

    fun canApplySECell(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_SE_CELL_CONDITIONAL_FORMATTING) == APPLY_SE_CELL_CONDITIONAL_FORMATTING
    }

    fun canApplySWCell(tblLookVal: Int): Boolean {
        return (tblLookVal and APPLY_SW_CELL_CONDITIONAL_FORMATTING) == APPLY_SW_CELL_CONDITIONAL_FORMATTING
    }
}
