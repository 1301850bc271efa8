/*
 * Gathers the names, patterns and lookup tables that the Markdown-to-DCModel code compares parser
 * node types against. The regexes strip or rewrite raw text, and the header map turns heading node
 * types into levels.
 */
package com.zoho.writer.conversion.documentConversion.zimport.markdownToDcModel

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Holds constants used by the Markdown to DCModel conversion pipeline.
 */
object MDConstants {
    // Regexes
    val BOOKMARK_REGEX = "<span\\s+id=([_A-Za-z0-9]+)>".toRegex()
    /**
     * The lazy .*? removes each tag on its own, so "a<b>c</b>" becomes "ac" rather than losing
     * "c". Dot does not cross newlines, so a tag split over lines stays.
     */
    val HTML_TAG_REGEX = Regex("<.*?>")
    /**
     * Group 1 captures the single escaped ASCII punctuation mark, so replacing with "$1" turns
     * "\*" into "*". A backslash before a letter is kept.
     */
    val BACKSLASH_ESCAPE_REGEX = Regex("\\\\([!\"#\$%&'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~])")
    /**
     * With MULTILINE, ^ matches at each line start, and \s* also consumes the newline. For
     * example, "```kotlin\n" is removed whole, and so is a bare closing fence.
     */
    val CODE_FENCE_REGEX = Regex("^```[a-zA-Z]*\\s*", RegexOption.MULTILINE)

    /**
     * The generic ATX_HEADER maps to 0, and setext levels reuse the ATX numbers 1 and 2.
     */
    val HEADER_LEVEL_MAP: Map<String, Int> = mapOf(
        NODE_ATX_HEADER to 0,
        NODE_ATX_1 to 1,
        NODE_ATX_2 to 2,
        NODE_ATX_3 to 3,
        NODE_ATX_4 to 4,
        NODE_ATX_5 to 5,
        NODE_ATX_6 to 6,
        NODE_SETEXT_1 to 1,
        NODE_SETEXT_2 to 2,
    )

    // Node Types
    const val NODE_ATX_HEADER = "ATX_HEADER"
    const val NODE_ATX_1 = "ATX_1"
    const val NODE_ATX_2 = "ATX_2"
    const val NODE_ATX_3 = "ATX_3"
    const val NODE_ATX_4 = "ATX_4"
    const val NODE_ATX_5 = "ATX_5"
    const val NODE_ATX_6 = "ATX_6"
    const val NODE_PARAGRAPH = "PARAGRAPH"
    const val NODE_TEXT = "TEXT"
    const val NODE_LINK_DESTINATION = "LINK_DESTINATION"
    const val NODE_LINK_TEXT = "LINK_TEXT"
    const val NODE_STRONG = "STRONG"
    const val NODE_EMPH = "EMPH"
    const val NODE_DEL = "DEL"
    const val NODE_STRIKETHROUGH = "STRIKETHROUGH"
    const val NODE_HTML_INLINE = "HTML_INLINE"
    const val NODE_INLINE_LINK = "INLINE_LINK"
    const val NODE_MARKDOWN_INLINE_LINK = "Markdown:INLINE_LINK"
    const val NODE_HTML_INLINE_TAG = "HTML_INLINE_TAG"
    const val NODE_IMAGE = "IMAGE"
    const val NODE_HTML_TAG = "HTML_TAG"
    const val NODE_WHITE_SPACE = "WHITE_SPACE"
    const val NODE_EOL = "EOL"
    const val NODE_HARD_LINE_BREAK = "BR"
    const val NODE_GFM_AUTOLINK = "GFM_AUTOLINK"
    const val NODE_SETEXT_1 = "SETEXT_1"
    const val NODE_SETEXT_2 = "SETEXT_2"
    const val NODE_SETEXT_CONTENT = "SETEXT_CONTENT"
    const val NODE_TABLE = "TABLE"
    const val NODE_GFM_TABLE = "GFM_TABLE"
    const val NODE_UNORDERED_LIST = "UNORDERED_LIST"
    const val NODE_ORDERED_LIST = "ORDERED_LIST"
    const val NODE_LIST_ITEM = "LIST_ITEM"
    const val NODE_BLOCK_QUOTE = "BLOCK_QUOTE"
    const val NODE_HORIZONTAL_RULE = "HORIZONTAL_RULE"
    const val NODE_CODE_BLOCK = "CODE_FENCE"
    /**
     * isTextNode counts these single-character token types as text, so collected link text keeps
     * its brackets and quotes.
     */
    val NODE_SPECIAL_CHARS = listOf("(", ")", ":", "<", ">", "\"", "'", "!")

    // Format Types
    const val FORMAT_BOLD = "BOLD"
    const val FORMAT_ITALIC = "ITALIC"
    const val FORMAT_STRIKE = "STRIKE"
    const val FORMAT_UNDERLINE = "UNDERLINE"

    // Bookmark Constants
    const val BOOKMARK_PREFIX = "#"
}
