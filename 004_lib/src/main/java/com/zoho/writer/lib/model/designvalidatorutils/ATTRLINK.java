/*
 * Link attribute key constants; all four strings are among the keys DesignObject strips from
 * paragraph text formats.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

class ATTRLINK {

    // Link attributes
    public static final String LINK_TARGET = "target";
    public static final String LINK_TOOLTIP = "tooltip";
    public static final String LINK_TYPE = "lnktype";
    public static final String LINK_URL = "url";

}
