/*
 * Package-private string keys for paragraph-format attributes; the class holds only constants,
 * with no state or methods.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

class ATTRPARAGRAPH {
    //para

    public static final String PS_TYPE = "ps_type";
    /**
     * Same string as the "code" entry of DesignObject.PARASTYLESCANTBESAVED.
     */
    public static final String PS_CODE = "code";
    /**
     * This key, PS_TI and PS_PL are the three strings in
     * DesignObject.LISTLEVELSTYLESALLOWEDFORCOMPUTATION.
     */
    public static final String PS_ML = "ml";
    public static final String PS_TI = "ti";
    public static final String PS_NULL = "ps_null";
    public static final String PS_AL = "al";
    /**
     * Same string as ATTRTEXT.TS_BGC, so the value alone does not tell the paragraph key from the
     * text one.
     */
    public static final String PS_BGC = "bgc";
    public static final String PS_DIR = "dir";
    public static final String PS_LS = "ls";
    public static final String PS_MR = "mr";
    public static final String PS_PB = "pb";
    public static final String PS_PL = "pl";
    public static final String PS_PR = "pr";
    public static final String PS_PT = "pt";
    public static final String PS_RI = "ri";
    public static final String PS_SA = "sa";
    public static final String PS_SB = "sb";
    public static final String PS_WS = "ws";
    public static final String EN_BL = "en_bl";
    public static final String EN_KN = "en_kn";
    public static final String EN_PB = "en_pb";
    public static final String EN_WO = "en_wo";
    public static final String PS_LINE_RULE = "lineRule";
}
