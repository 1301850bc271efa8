/*
 * Fixed Word style names used when exporting ZW styles, grouped into paragraph styles and
 * character styles; each value is the exact display name, with spaces and capitals included.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * Export ZW style to MS style
 * */
internal object STYLES {
    /**
     * Headings run from level 1 to 9, with one constant per level.
     */
    object PARAGRAPH {
        const val NORMAL = "Normal"
        const val HEADING1 = "Heading 1"
        const val HEADING2 = "Heading 2"
        const val HEADING3 = "Heading 3"
        const val HEADING4 = "Heading 4"
        const val HEADING5 = "Heading 5"
        const val HEADING6 = "Heading 6"
        const val HEADING7 = "Heading 7"
        const val HEADING8 = "Heading 8"
        const val HEADING9 = "Heading 9"

        const val TITLE = "Title"
        const val SUBTITLE = "Subtitle"
        const val QUOTE = "Quote"
        const val INTENSEQUOTE = "Intense Quote"
        const val LISTPARAGRAPH = "List Paragraph"
        const val NOSPACING = "No Spacing"
    }

    /**
     * ONE to SEVEN give no hint of their style in the name; only the string value tells them
     * apart.
     */
    object CHARACTER {
        const val ONE = "Subtle Emphasis"
        const val TWO = "Emphasis"
        const val THREE = "Intense Emphasis"
        const val FOUR = "Strong"
        const val FIVE = "Subtle Reference"
        const val SIX = "Intense Reference"
        const val SEVEN = "Book Title"
        const val DEFAULTPARAFONT = "Default Paragraph Font"
        /**
         * Title Char and Subtitle Char share their base names with TITLE and SUBTITLE in
         * PARAGRAPH.
         */
        const val TITLECHAR = "Title Char"
        const val SUBTITLECHAR = "Subtitle Char"
        /**
         * The heading character names cover levels 1 to 8 only.
         */
        const val HEADING1CHAR = "Heading 1 Char"
        const val HEADING2CHAR = "Heading 2 Char"
        const val HEADING3CHAR = "Heading 3 Char"
        const val HEADING4CHAR = "Heading 4 Char"
        const val HEADING5CHAR = "Heading 5 Char"
        const val HEADING6CHAR = "Heading 6 Char"
        const val HEADING7CHAR = "Heading 7 Char"
        const val HEADING8CHAR = "Heading 8 Char"

    }
}
