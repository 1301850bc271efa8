/*
 * Holds fixed import limits and image extension lists in the companion object, plus five mutable
 * maps that translate style names and ids into target ids. Paragraph styles are keyed two ways, by
 * lowercase spaced name and by compact capitalized id, and both lead to the same target, so
 * "heading 1" and "Heading1" each give "h1". The maps are instance fields, so callers need an
 * ImportConstants instance, and each instance starts with its own mutable copy.
 */
package com.zoho.writer.conversion

class ImportConstants {
    companion object {
        const val MAX_IMAGE_COUNT = 300
        const val IMPORT_CHAR_LIMIT = 1200000
        const val DEFAULT_IMAGE_EXTENSION = "png"
        /**
         * Entries are lowercase, so a contains check with "JPG" fails unless the caller lowercases
         * the extension first.
         */
        val SUPPORTED_IMAGE_EXTENSIONS: List<String> =
            listOf<String>("jpg", "jpeg", "png", "gif", "bmp")

        /**
         * Lists the nine heading character style ids; each of them also maps to itself in
         * CHARSTYLEIDs.
         */
        val CHARLINKSTYLEIDs: List<String> = listOf<String>(
            "Heading1Char", "Heading2Char", "Heading3Char", "Heading4Char", "Heading5Char",
            "Heading6Char", "Heading7Char", "Heading8Char", "Heading9Char"
        )
    }
    /**
     * Keys are lowercase names with spaces. Headings map by number, and other built-in styles get
     * ids from h101 upward, e.g. "title" gives "h101" and "no spacing" gives "h106".
     */
    val PARASTYLENAMEIDs: MutableMap<String, String> = mutableMapOf(
        "normal" to "h0",
        "heading 1" to "h1",
        "heading 2" to "h2",
        "heading 3" to "h3",
        "heading 4" to "h4",
        "heading 5" to "h5",
        "heading 6" to "h6",
        "heading 7" to "h7",
        "heading 8" to "h8",
        "heading 9" to "h9",
        "title" to "h101",
        "subtitle" to "h102",
        "quote" to "h103",
        "intense quote" to "h104",
        "list paragraph" to "h105",
        "no spacing" to "h106"
    )

    val PARASTYLEIDs: MutableMap<String, String> = mutableMapOf(
        "Normal" to "h0",
        "Heading1" to "h1",
        "Heading2" to "h2",
        "Heading3" to "h3",
        "Heading4" to "h4",
        "Heading5" to "h5",
        "Heading6" to "h6",
        "Heading7" to "h7",
        "Heading8" to "h8",
        "Heading9" to "h9",
        "Title" to "h101",
        "Subtitle" to "h102",
        "Quote" to "h103",
        "IntenseQuote" to "h104",
        "ListParagraph" to "h105",
        "NoSpacing" to "h106"
    )

    /**
     * Heading and title character names map to compact ids, while the seven emphasis, strong and
     * reference names map to the digits "1" to "7", the same values CHARSTYLEIDs gives their
     * compact ids.
     */
    val CHARSTYLENAMEIDs: MutableMap<String, String> = mutableMapOf(
        "default paragraph font" to "DefaultParagraphFont",
        "heading 1 char" to "Heading1Char",
        "heading 2 char" to "Heading2Char",
        "heading 3 char" to "Heading3Char",
        "heading 4 char" to "Heading4Char",
        "heading 5 char" to "Heading5Char",
        "heading 6 char" to "Heading6Char",
        "heading 7 char" to "Heading7Char",
        "heading 8 char" to "Heading8Char",
        "heading 9 char" to "Heading9Char",
        "title char" to "TitleChar",
        "subtitle char" to "SubtitleChar",
        "subtle emphasis" to "1",
        "emphasis" to "2",
        "intense emphasis" to "3",
        "strong" to "4",
        "subtle reference" to "5",
        "intense reference" to "6",
        "book title" to "7"
    )

    val CHARSTYLEIDs: MutableMap<String, String> = mutableMapOf(
        "SubtleEmphasis" to "1",
        "Emphasis" to "2",
        "IntenseEmphasis" to "3",
        "Strong" to "4",
        "SubtleReference" to "5",
        "IntenseReference" to "6",
        "BookTitle" to "7",
        "Heading1Char" to "Heading1Char",
        "Heading2Char" to "Heading2Char",
        "Heading3Char" to "Heading3Char",
        "Heading4Char" to "Heading4Char",
        "Heading5Char" to "Heading5Char",
        "Heading6Char" to "Heading6Char",
        "Heading7Char" to "Heading7Char",
        "Heading8Char" to "Heading8Char",
        "Heading9Char" to "Heading9Char",
        "DefaultParagraphFont" to "DefaultParagraphFont"
    )

    /**
     * Holds the same pairs as PARASTYLEIDs, but only up to Subtitle, so looking up "Quote" or
     * "NoSpacing" here returns null.
     */
    val PARALINKSTYLEIDs: MutableMap<String, String> = mutableMapOf(
        "Normal" to "h0",
        "Heading1" to "h1",
        "Heading2" to "h2",
        "Heading3" to "h3",
        "Heading4" to "h4",
        "Heading5" to "h5",
        "Heading6" to "h6",
        "Heading7" to "h7",
        "Heading8" to "h8",
        "Heading9" to "h9",
        "Title" to "h101",
        "Subtitle" to "h102"
    )
}
