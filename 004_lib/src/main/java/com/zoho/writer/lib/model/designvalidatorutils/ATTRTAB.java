/*
 * Tab attribute keys; DesignObject strips both from paragraph text formats and from character
 * styles whose "st" is "tab".
 */
package com.zoho.writer.lib.model.designvalidatorutils;

class ATTRTAB {

    public static final String LEADER = "leader";
    public static final String WIDTH = "width";

}
