/*
 * Names three review-change modes: all, none, or as markups.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object REVIEW_CHANGES {
    const val ALL: String = "all"
    const val NONE: String = "none"
    const val AS_MARKUPS: String = "as_markups"
}
