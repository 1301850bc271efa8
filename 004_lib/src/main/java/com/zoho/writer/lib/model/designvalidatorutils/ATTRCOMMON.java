/*
 * Attribute key constants; all four strings are among the keys DesignObject strips from paragraph
 * text formats.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

class ATTRCOMMON {

    public static final String INFO = "info";
    public static final String ST = "st";
    public static final String CLS = "cls";
    public static final String FIELDINFO = "fieldInfo";
}
