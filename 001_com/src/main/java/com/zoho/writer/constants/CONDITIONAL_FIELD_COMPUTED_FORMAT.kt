/*
 * Describes one text style (weight 0, size 11, TeXGyreCursor, spacing 0), both as loose constants
 * and as a ZWTextStyle.
 */
package com.zoho.writer.constants

import com.zoho.writer.docTree.styles.ZWTextStyle

object CONDITIONAL_FIELD_COMPUTED_FORMAT {
    const val font_weight = 0
    const val font_size = "11"
    const val font_family = "TeXGyreCursor"
    const val character_spacing = 0
    val FONT_STYLE = ZWTextStyle().apply { fw = "0"
        fs = "11"
        ff = "TeXGyreCursor"
        cs = "0" }
}
