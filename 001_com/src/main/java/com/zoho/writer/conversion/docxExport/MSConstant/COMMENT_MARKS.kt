/*
 * Mark names for comment text, plus one underline style and a yellow highlight value.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object COMMENT_MARKS {
    const val BOLD = "strong"
    const val ITALIC = "em"
    const val UNDERLINE = "underline"
    const val STRIKE_THROUGH = "strikeThrough"
    const val HIGHLIGHT = "highlight"
    const val LINK = "link"
    const val UNDERLINE_STYLE = "single"
    const val HIGHLIGHT_COLOR = "yellow"
}
