/*
 * Wraps a field-type string in an inline class and names constants for known field kinds; equality
 * compares the wrapped string exactly, so "hyperlink" does not equal hyperlink.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlin.jvm.JvmInline

@JvmInline
value class MSFieldsType(val value: String) {
    companion object {
        val hyperlink = MSFieldsType("HYPERLINK")
        val link = MSFieldsType("LINK")
        val date = MSFieldsType("DATE")
        val time = MSFieldsType("TIME")
        val createDate = MSFieldsType("CREATEDATE")
        val editTime = MSFieldsType("EDITTIME")
        val PrintDate = MSFieldsType("PRINTDATE")
        val unKnown = MSFieldsType("UNKNOWN")
        val numPages = MSFieldsType("NUMPAGES")
        val author = MSFieldsType("AUTHOR")
        val page = MSFieldsType("PAGE")
        val fileName = MSFieldsType("FILENAME")
        /**
         * These three values are lower-case and mergeNextRecord holds "Next", so any match against
         * them needs this exact spelling.
         */
        val user_email = MSFieldsType("user_email")
        val first_name = MSFieldsType("first_name")
        val last_name = MSFieldsType("last_name")
        val TOC = MSFieldsType("TOC")
        val PAGEREF = MSFieldsType("PAGEREF")
        val Formula = MSFieldsType("Formula")
        val MergeField = MSFieldsType("MERGEFIELD")
        val mergeNextRecord = MSFieldsType("Next")
        val sectionPages = MSFieldsType("SECTIONPAGES")
    }
}
