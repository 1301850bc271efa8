package com.zoho.writer.constants

/***
 * **  Highest level containers - Attributes **
 * PW -- page width
 * PH -- page height
 * OR -- orientation
 * MT -- top margin
 * MR -- right margin
 * MB -- bottom margin
 * ML -- left margin
 * PS -- page style properties [used by section element]
 * COLS -- number of columns in the section
 * GUTTER -- gutter between section columns
 * HEADER_IDS -- data-id's of the child header div's
 * FOOTER_IDS -- data-id's of the child footer div's
 * HF_TYPE(hf_type) -- denotes defaultpage or even or first etc
 */

object ATTR_SECTION {
    const val SID = "sid"
    const val ST = "st"
    /**
     * "color" is also BORDERS.COLOR and CELL_BACKGROUND_TYPE.COLOR.
     */
    const val COLOR = "color"
    const val CTYPE = "ctype"
    const val USERNAME = "uname"
    const val NAME = "name"
    const val TIME = "time"
    const val USERID = "uid"
    const val PARENTID = "parentid"
    const val RESOLVE = "resolve"
    const val BREAK_TYPE = "breakType"

    const val PS = "ps"
    const val OR = "or"
    const val PW = "pw"
    const val PH = "ph"
    const val MT = "mt"
    /**
     * MR and ML share "mr" and "ml" with the paragraph margin keys.
     */
    const val MR = "mr"
    const val MB = "mb"
    const val ML = "ml"
    /**
     * This equals ATTR_ROW.TRS_HT.
     */
    const val HT = "ht"
    const val FB = "fb"
    const val HEADER_IDS = "headerIds"
    const val FOOTER_IDS = "footerIds"
    const val HF_TYPE = "hf_type"
    /**
     * This equals ATTR_TABLE.TBLS_COLS.
     */
    const val COLS = "cols"
    const val GUTTER = "gutter"
    const val ENDNOTE = "endnote"
    const val FOOTNOTE = "footnote"

    const val CONTENT_TYPE = "content_type"

}
