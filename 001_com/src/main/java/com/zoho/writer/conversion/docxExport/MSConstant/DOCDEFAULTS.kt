/*
 * Default run and paragraph values. The run values are strings, while the paragraph spacing values
 * are Doubles that can be used in arithmetic directly.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object DOCDEFAULTS {
    object RUNPRFILLER {
        const val SIZE = "24"
        const val COLOR_VAL = "000000" //black
        const val R_FONTS_THEME = "minor"
    }

    object PARAPRFILLER {
        const val SPACING_LINE = 288.0
        const val SPACING_AFTER = 240.0
        const val JUSTIFICATION = "left"
    }
}
