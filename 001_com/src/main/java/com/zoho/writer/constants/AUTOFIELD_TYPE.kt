package com.zoho.writer.constants

/***
 * AUTO_DATE -- fetches current date.
 * AUTO_DOCNAME -- fetches current doc name.
 * AUTO_AUTHOR -- fetches user first name.
 * AUTO_FORMULA -- fetches math calculated values.
 * AUTO_PAGENUMBER -- page number at export time. (XSM)
 * AUTO_PAGECOUNT -- page count at export time. (XSM)
 * AUTO_TOC_PAGENUMBER -- table of contents at export time. (XSM)
 */

object AUTOFIELD_TYPE {
    const val AUTO_DOCVERSION = "autodocversion"
    const val AUTO_DATE = "autodate"
    const val AUTO_DOCNAME = "autodocname"
    const val AUTO_AUTHOR = "autoauthor"
    const val AUTO_FORMULA = "autoformula"
    /**
     * "autopno" is a prefix of AUTO_TOC_PAGENUMBER, so a startsWith test matches both; compare
     * whole strings.
     */
    const val AUTO_PAGENUMBER = "autopno"
    const val AUTO_PAGECOUNT = "autopcnt"
    const val AUTO_TOC_PAGENUMBER = "autopno_toc"

    const val CREATED_DATE = "createddate"
    const val LAST_MODIFIED_DATE = "lastmodifieddate"
    const val AUTO_PAGE_REF = "autopageref"

    const val USER_FIRST_NAME = "first_name"
    const val USER_LAST_NAME = "last_name"
    const val USER_EMAIL = "user_email"
    const val USER_PHONE = "user_phone"

    const val DOC_SEQUENCE_NUMBER = "doc_sequence_number"

    const val SEQUENCE = "sequence"

    const val STYLE_REF = "styleref"

    const val REFERENCE = "ref"

    /**
     * This differs from AUTO_PAGE_REF ("autopageref"), and "pageref", "noteref" and "styleref" all
     * end in REFERENCE's "ref".
     */
    const val PAGE_REFERENCE = "pageref"

    const val NOTE_REFERENCE = "noteref"
}
