/*
 * Holds font constants: title-case weight names, lower-case bold and italic words, a zero
 * empty-font marker and theme font names.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object FONTS {
    object FONT_WEIGHT {
        const val REGULAR : String = "Regular"
        const val BOLD : String = "Bold"
    }
    const val BOLD : String = "bold"
    const val ITALIC : String = "italic"
    const val EMPTY_FONT: Int = 0
    const val MINOR_H_ANSI : String = "minorHAnsi"
    const val MAJOR_H_ANSI : String = "majorHAnsi"
}
