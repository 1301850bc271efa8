/*
 * Holds the if, else and end-if marker text of conditional fields, and one text style given twice:
 * as a CSS string and as a ZWTextStyle.
 */
package com.zoho.writer.constants

import com.zoho.writer.docTree.styles.ZWTextStyle

object CONDITIONAL_FIELD {
    const val IF_START: String = "if('\u0020+\u0020'&hellip;'\u0020+\u0020')"

    const val ELSE: String = "else"

    const val IF_END: String = "end\u0020if"
    const val FONT_STRING = "font-weight:0;font-size:11pt;font-family:TeXGyreCursor;letter-spacing:0"

    val FONT_OBJ: ZWTextStyle = ZWTextStyle().apply { fw = "0"
        fontSize = 11f
        fontFamily = "TeXGyreCursor"
        cs = "0" }
}
