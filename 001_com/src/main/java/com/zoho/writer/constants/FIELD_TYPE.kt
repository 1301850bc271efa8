/*
 * Lists the string type names of document fields: automatic ones such as page count, page number,
 * author, dates, formula, document name and version, plus comment, placeholder, merge,
 * repeat-merge, fillable, bookmark, named range, link, footnote, endnote and signer fields.
 */
package com.zoho.writer.constants

object FIELD_TYPE {
    const val AUTO: String = "autofield"
    const val AUTO_PAGECOUNT: String = "autopcnt"
    const val AUTO_PAGENUMBER: String = "autopno"
    const val AUTHER_NAME: String = "autoauthor"
    const val COMMENT: String = "comment"
    const val PLACEHOLDER: String = "placeholder"
    /**
     * Aliases CONSTANTS.NEXTRECORD, so changing that constant changes this value too.
     */
    const val NEXT: String = CONSTANTS.NEXTRECORD
    const val MERGE: String = "mergeField"
    const val REPEAT_MERGE: String = "repeat_start"
    const val FILLABLE: String = "fillablefield"
    const val AUTO_DATE: String = "autodate"
    const val CREATED_DATE: String = "createddate"
    const val LAST_MODIFIED_DATE: String = "lastmodifieddate"
    const val BOOKMARK: String = "bookmark"
    const val NAMED_RANGE: String = "namedrange"
    const val LINK: String = "link"
    const val FOOTNOTE: String = "footnote"
    const val ENDNOTE: String = "endnote"
    const val SIGN: String = "signerfield"
    const val AUTO_FORMULA: String = "autoformula"
    const val DOCUMENT_NAME: String = "autodocname"
    const val DOCUMENT_VERSION: String = "autodocversion"
}
