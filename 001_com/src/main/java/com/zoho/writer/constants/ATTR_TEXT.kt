package com.zoho.writer.constants

/*** TS_FF - xsm's data ff -
 * fontFamily, textStyle section
 * TS_FW - xsm's data fw -
 * fontWeight, textStyle section
 * [b,i,u,s] or empty string(for removing).
 **/

object ATTR_TEXT {
    /**
     * These are plain val, not const val, so they are read through the object at run time and
     * cannot be annotation arguments.
     */
    val TS_FF = "ff"
    val TS_FW = "fw"
    val TS_FW_I = "fw_i"
    val MM_FIELDNAME = "mm_fld"
    val MM_INFO = "mminfo"
    val TS_CS = "cs"
    val TS_FV = "fv"
    val TS_FS = "fs"
    val TS_SIZE = "size"
    val TS_FGC = "fgc"
    val TS_BGC = "bgc"
    val TS_TD = "td"
    val TS_SP = "sp"
    val TS_GR = "grammar"
    val TS_PROOFING_WQ = "proofing_wq"
    val TS_VA = "va"
    val BID = "bid"
    val TS_NULL = "ts_null"
    val TS_AUTO_COREECT = "autocorrect"
    val TS_AUTO_CORRECT_RULES = "autocorrect_rules"
    val TS_TT = "tt"
    val CHAR_STY = "char_sty"
    val TS_HD = "heading"
    val SORT_INFO = "sortinfo"
    /**
     * This is the same "tooltip" string as ATTR_LINK.LINK_TOOLTIP.
     */
    val TOOL_TIP = "tooltip"
}
