/*
 * Collects run-formatting constants: underline values, text-decoration words, character style
 * names, and CHAR_STYLE, which resolves a character style key to its name. CHAR_STYLE reads its
 * values from STYLE_NAME, so renaming a constant there changes lookup results too.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object RUNPROPERTY {
    object UNDERLINE {
        const val SINGLE : String = "single"
        const val NONE : String = "none"
    }
    /**
     * Decoration words use hyphenated spelling, e.g. "line-through", unlike the underline values
     * above.
     */
    object TEXT_DECORATION {
        const val UNDERLINE : String = "underline"
        const val LINE_THROUGH : String = "line-through"
        const val NONE : String = "none"
    }
    /**
     * The names keyed 0 to 7 keep their spaces, e.g. "Subtle Emphasis", while the heading, title
     * and subtitle names have none.
     */
    object STYLE_NAME {
        const val DEFAULT_PARAGRAPH_FONT : String = "Default Paragraph Font"
        const val SUBTLE_EMPHASIS : String = "Subtle Emphasis"
        const val EMPHASIS : String = "Emphasis"
        const val INTENSE_EMPHASIS : String = "Intense Emphasis"
        const val STRONG : String = "Strong"
        const val SUBTLE_REFERENCE : String = "Subtle Reference"
        const val INTENSE_REFERENCE : String = "Intense Reference"
        const val BOOK_TITLE : String = "Book Title"
        const val HEADING1_CHAR : String = "Heading1Char"
        const val HEADING2_CHAR : String = "Heading2Char"
        const val HEADING3_CHAR : String = "Heading3Char"
        const val HEADING4_CHAR : String = "Heading4Char"
        const val HEADING5_CHAR : String = "Heading5Char"
        const val HEADING6_CHAR : String = "Heading6Char"
        const val HEADING7_CHAR : String = "Heading7Char"
        const val HEADING8_CHAR : String = "Heading8Char"
        const val HEADING9_CHAR : String = "Heading9Char"
        const val TITLE_CHAR : String = "TitleChar"
        const val SUBTITLE_CHAR : String = "SubtitleChar"
    }
    /**
     * Keys come in two forms: the strings "0" to "7" give display names, e.g. "4" gives "Strong",
     * while heading, title and subtitle names map to themselves, so "Heading1Char" gives
     * "Heading1Char". Keys are strings, so Int 4 finds nothing, and any other key gets null.
     */
    val CHAR_STYLE = mapOf("0" to STYLE_NAME.DEFAULT_PARAGRAPH_FONT,
        "1" to STYLE_NAME.SUBTLE_EMPHASIS, "2" to STYLE_NAME.EMPHASIS, "3" to STYLE_NAME.INTENSE_EMPHASIS, "4" to STYLE_NAME.STRONG, "5" to STYLE_NAME.SUBTLE_REFERENCE,
        "6" to STYLE_NAME.INTENSE_REFERENCE, "7" to STYLE_NAME.BOOK_TITLE, STYLE_NAME.HEADING1_CHAR to STYLE_NAME.HEADING1_CHAR, STYLE_NAME.HEADING2_CHAR to STYLE_NAME.HEADING2_CHAR,
        STYLE_NAME.HEADING3_CHAR to STYLE_NAME.HEADING3_CHAR, STYLE_NAME.HEADING4_CHAR to STYLE_NAME.HEADING4_CHAR, STYLE_NAME.HEADING5_CHAR to STYLE_NAME.HEADING5_CHAR,
        STYLE_NAME.HEADING6_CHAR to STYLE_NAME.HEADING6_CHAR, STYLE_NAME.HEADING7_CHAR to STYLE_NAME.HEADING7_CHAR, STYLE_NAME.HEADING8_CHAR to STYLE_NAME.HEADING8_CHAR,
        STYLE_NAME.HEADING9_CHAR to STYLE_NAME.HEADING9_CHAR, STYLE_NAME.TITLE_CHAR to STYLE_NAME.TITLE_CHAR, STYLE_NAME.SUBTITLE_CHAR to STYLE_NAME.SUBTITLE_CHAR)
}
