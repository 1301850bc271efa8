/*
 * Wraps a field keyword string in an inline value class and keeps named instances for the keywords
 * the code knows; matching a keyword against one of them compares the wrapped strings exactly.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline

@JvmInline
value class MSFieldsType(val value: String) {
    /**
     * Each entry is a var, so any code can reassign it at runtime, and every later comparison
     * against that entry then uses the new string.
     */
    companion object {
        var hyperlink: MSFieldsType = MSFieldsType("HYPERLINK")
        var link: MSFieldsType = MSFieldsType("LINK")
        var date: MSFieldsType = MSFieldsType("DATE")
        var time: MSFieldsType = MSFieldsType("TIME")
        var createDate: MSFieldsType = MSFieldsType("CREATEDATE")
        var editTime: MSFieldsType = MSFieldsType("EDITTIME")
        var PrintDate: MSFieldsType = MSFieldsType("PRINTDATE")
        /**
         * unKnown wraps the plain text UNKNOWN, so it equals any other instance built from that
         * same string.
         */
        var unKnown: MSFieldsType = MSFieldsType("UNKNOWN")
        var numPages: MSFieldsType = MSFieldsType("NUMPAGES")
        var author: MSFieldsType = MSFieldsType("AUTHOR")
        var page: MSFieldsType = MSFieldsType("PAGE")
        var fileName : MSFieldsType = MSFieldsType("FILENAME")
        /**
         * These entries, plus formula and Next, are not upper case. Because comparison is exact,
         * input must use this same casing to match.
         */
        var user_email :MSFieldsType = MSFieldsType("user_email")
        var first_name :MSFieldsType = MSFieldsType("first_name")
        var last_name :MSFieldsType = MSFieldsType("last_name")
        var TOC: MSFieldsType = MSFieldsType("TOC")
        var PAGEREF : MSFieldsType = MSFieldsType("PAGEREF")
        var formula : MSFieldsType = MSFieldsType("Formula")
        var mergeField : MSFieldsType = MSFieldsType("MERGEFIELD")
        var mergeNextRecord : MSFieldsType = MSFieldsType("Next")
        var sectionPages : MSFieldsType = MSFieldsType("SECTIONPAGES")
        /**
         * The property name differs from its keyword: caption wraps SEQ, so code reading a SEQ
         * field matches this entry.
         */
        var caption : MSFieldsType = MSFieldsType("SEQ")
        var STYLEREF : MSFieldsType = MSFieldsType("STYLEREF")
        var TOF : MSFieldsType = MSFieldsType("TOF")
        var REF : MSFieldsType = MSFieldsType("REF")
        var NOTEREF : MSFieldsType = MSFieldsType("NOTEREF")
    }
}
