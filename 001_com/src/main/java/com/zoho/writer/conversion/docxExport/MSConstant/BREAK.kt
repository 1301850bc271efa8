/*
 * Break kind names, all lowercase except the camelCase textWrapping.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object BREAK {
    const val PAGE = "page"
    const val LINE = "line"
    const val COLUMN = "column"
    const val TEXTWRAPPING = "textWrapping"
}
