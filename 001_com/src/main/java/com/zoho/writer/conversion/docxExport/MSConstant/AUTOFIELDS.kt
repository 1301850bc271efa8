/*
 * Holds the string keys and field type names that export code matches when it handles automatic
 * fields such as dates, page numbers, formulas, author names and references. Each is a const and
 * is inlined where it is used.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object AUTOFIELDS {
    const val FIELDTYPE = "ftype"
    const val DATEFORMAT = "datefmt"
    const val FIELDINFO = "fieldinfo"
    const val TYPE = "type"
    const val AUTO_AUTHOR = "autoauthor"
    const val AUTO_FORMULA = "autoformula"
    const val FORMULA = "formula"
    /**
     * This value is uppercase, unlike most of the others here, so a comparison must match this
     * exact case.
     */
    const val SUMPRODUCT = "SUMPRODUCT"
    const val AUTO_DATE = "autodate"
    const val AUTO_CREATED_DATE = "createddate"
    const val AUTO_MODIFIED_DATE = "lastmodifieddate"
    const val AUTO_PAGE_NO = "autopno"
    const val AUTO_PAGE_COUNT = "autopcnt"
    const val AUTO_DOCUMENT_NAME = "autodocname"
    const val AUTO_DOCUMENT_VERSION = "autodocversion"
    const val AUTO_FIELD_TEXT = "autoFldTxt"
    const val VALUE = "val"
    const val AUTO_FIRST_NAME = "first_name"
    /**
     * AUTO_PAGE_REF and PAGE_REF are different strings, so a test against one never matches the
     * other.
     */
    const val AUTO_PAGE_REF = "autopageref"
    const val AUTO_LAST_NAME = "last_name"
    const val AUTO_USER_MAIL = "user_mail"
    const val AUTO_CAPTIONS = "sequence"
    const val AUTO_STYLE_REF = "styleref"
    const val AUTO_REF = "ref"
    const val AUTO_NOTE_REF = "noteref"
    const val PAGE_REF = "pageref"
}
