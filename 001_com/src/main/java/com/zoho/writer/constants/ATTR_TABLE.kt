package com.zoho.writer.constants

/***
 * **  Highest level containers - Attributes **
 * TBLS_AL -- horizontal alignment
 * TBLS_BGC -- background color
 * TBLS_CP -- tables cellpadding
 * TBLS_WID -- width of the table
 * TBLS_BGIMG -- background image of the table
 * TBLS_BGIMG_NAME -- name of the imge to attach to cell div id
 * TBLS_THEME -- table theme object name.
 * TBLS_THEMENAME -- contains selected theme name.
 * TBLS_VER -- table version
 * TBLS_COLS -- table columns
 * TBLS_ML -- table margin left
 * TBLS_DIR -- direction of the table
 * TBLS_THEADER -- Header row of the table.
 * TBLS_TBL_BGC -- to change table background color
 */


object ATTR_TABLE {
    const val TBLS_AL = "al"
    const val TBLS_BGC = "bgc"
    const val TBLS_CP = "cp"
    const val TBLS_WID = "wid"
    const val TBLS_BGIMG = "bgimg"
    const val TBLS_THEME = "theme"
    const val TBLS_THEMENAME = "themeName"
    const val SHEET_RANGE_INFO = "sheetRangeInfo"
    const val TBLS_VER = "ver"
    /**
     * This equals ATTR_SECTION.COLS, and "ml" and "dir" here likewise match paragraph keys.
     */
    const val TBLS_COLS = "cols"
    const val TBLS_ML = "ml"
    const val TBLS_DIR = "dir"
    const val TBLS_THEADER = "theader"
    /**
     * This is kept separate from TBLS_BGC, whose plain "bgc" is shared with rows, paragraphs and
     * text.
     */
    const val TBLS_TBL_BGC = "z_tbl_bgc"
    const val TBLS_THEME_OBJECT = "themeObj"
    /**
     * This is the only hyphenated key in this object.
     */
    const val TBLS_BGIMG_NAME = "bgimg-name"
    const val TBLS_SUBTYPE = "subtype"
    const val TBLS_PROPERTY: String = "tblPr"
}
