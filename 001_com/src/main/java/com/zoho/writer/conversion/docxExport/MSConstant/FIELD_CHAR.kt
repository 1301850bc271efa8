/*
 * Supplies the begin, separate and end field-character type strings.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object FIELD_CHAR {
    const val BEGIN: String = "begin"
    const val END: String = "end"
    const val SEPARATE: String = "separate"
}
