/*
 * Lowercase labels that classify a style as paragraph, character or table.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * Used to classify style
 * */
internal object STYLE_FORMAT {
    const val PARAGRAPH = "paragraph"
    const val CHARACTER = "character"
    const val TABLE = "table"
}
