package com.zoho.writer.constants

/***
 * PS_LINE_RULE - in paraFormat to set line rule type | exact | normal atleast
 * PS_SB -- space before paragraph
 * PS_SA -- space after paragraph
 * PS_AL -- text alignmet, left, center, right, justify
 * PS_DIR -- direction (rtl or ltr)
 * PS_FLI -- first line indent
 * PS_NULL -- for denoting the data style to null (removed or reset to default style).
 * PS_ML -- left margin
 * PS_MR -- right margin
 * PS_PL -- left padding
 * PS_PR -- right padding
 * PS_PT -- top padding
 * PS_PB -- bottom padding
 * PS_TI -- text indent
 * PS_BGC -- background color
 * PS_TPS -- set of need to be keep together, need to keep with next, widow control properties
 * PS_LS -- line spacing
 * PS_RI -- right indentation
 * PS_TYPE -- to say about the list and heading elements.
 * LS_DATA -- for paragraph line spacing options. single, double, fixed..
 * PS_WS -- for heading-id, wo_id
 * PS_TS -- default textstyle of a paragraph
 * EN_WO -- Enhanced paragraph typing with appropriate parent replacement business logic is applied when para type is list EXCLUDING custom-list).
 * EN_BL -- For blockquotes enhanced paragraph typing with appropriate parent replacement business logic is applied.
 * EN_PB -- For preformatted blocks enhanced paragraph typing with appropriate parent replacement business logic is applied.
 * EN_KN -- For keeWith tuple enhanced paragraph typing with appropriate parent replacement business logic is applied.
 * PS_DROPCAP --  Boolean property for saying whether the element has a drop cap dataStyle.
 * PS_CODE -- Boolean property for saying whether the element is a code block.
 */
object ATTR_PARAGRAPH {
    const val PS_LINE_RULE: String = "lineRule"
    const val PS_SB: String = "sb"
    const val PS_SA: String = "sa"
    /**
     * "al" and "dir" are also the alignment and direction keys in ATTR_TABLE.
     */
    const val PS_AL: String = "al"
    const val PS_DIR: String = "dir"
    const val PS_FLI: String = "fli"
    /**
     * This differs from ATTR_TEXT.TS_NULL, which is "ts_null".
     */
    const val PS_NULL: String = "ps_null"
    /**
     * "ml" and "mr" equal ATTR_SECTION.ML and MR, and "ml" is also ATTR_TABLE.TBLS_ML.
     */
    const val PS_ML: String = "ml"
    const val PS_MR: String = "mr"
    const val PS_PL: String = "pl"
    const val PS_PR: String = "pr"
    const val PS_PT: String = "pt"
    const val PS_PB: String = "pb"
    const val PS_TI: String = "ti"
    /**
     * "bgc" is also the row, table and text background key, so the key alone does not show which
     * object it belongs to.
     */
    const val PS_BGC: String = "bgc"
    const val PS_TPS: String = "tps"
    const val PS_LS: String = "ls"
    const val PS_RI: String = "ri"
    const val PS_TYPE = "ps_type"
    const val LS_DATA = "ls_data"
    const val PS_WS = "ws"
    const val PS_TS = "ts"
    const val PS_H0 = "h0"
    const val EN_WO = "en_wo"
    const val EN_BL = "en_bl"
    const val EN_PB = "en_pb"
    const val EN_KN = "en_kn"
    /**
     * This equals ATTR_LIST.CUST_DATA, and BULLET_ID below likewise equals ATTR_LIST.BULLET_ID.
     */
    const val CUST_DATA: String = "data-custom_data"
    /**
     * The stored key is the full name isDropCapPresent, not a short code like its neighbours.
     */
    const val PS_DROPCAP: String = "isDropCapPresent"
    const val PS_CODE: String = "code"
    /**
     * This equals BORDERS.VALUE.
     */
    const val BORDERS: String = "borders"
    const val BULLET_ID: String = "bullet_id"
    const val TEXTFORMAT: String = "textFormat"

}
