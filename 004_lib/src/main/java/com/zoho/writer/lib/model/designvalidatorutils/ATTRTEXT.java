/*
 * Package-private string keys for text-format attributes, held as constants only.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

class ATTRTEXT {


    public static final String TS_FF = "ff";
    public static final String CHAR_STY = "char_sty";
    public static final String TS_NULL = "ts_null";
    /**
     * Same string as ATTRPARAGRAPH.PS_BGC.
     */
    public static final String TS_BGC = "bgc";
    public static final String TS_CS = "cs";
    public static final String TS_FGC = "fgc";
    public static final String TS_FS = "fs";
    public static final String TS_FV = "fv";
    public static final String TS_FW = "fw";
    public static final String TS_FW_I = "fw_i";
    public static final String TS_SIZE = "size";
    public static final String TS_TD = "td";
    /**
     * This key, CHAR_STY, TS_SP, TS_GR and TS_PROOFING_WQ are among the keys DesignObject strips
     * from paragraph text formats.
     */
    public static final String TS_VA = "va";
    public static final String TS_SP = "sp";
    public static final String TS_GR = "gr";
    public static final String TS_PROOFING_WQ = "proofing_wq";

}
