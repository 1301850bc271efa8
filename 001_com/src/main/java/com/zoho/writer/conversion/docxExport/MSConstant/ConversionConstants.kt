package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * Maps style ids to style names. Keys "1" to "7" are not heading levels: "1" is "Subtle Emphasis".
 * A level must first go through CAPTIONS.styleRefMap, so "1" becomes "h1", which is "Heading 1".
 */
internal val STYLE_ID_AND_NAME_MAPPING: Map<String, String> = mapOf(
    "h0" to "Normal",
    "h1" to "Heading 1",
    "h2" to "Heading 2",
    "h3" to "Heading 3",
    "h4" to "Heading 4",
    "h5" to "Heading 5",
    "h6" to "Heading 6",
    "h7" to "Heading 7",
    "h8" to "Heading 8",
    "h9" to "Heading 9",
    "h101" to "Title",
    "h102" to "Subtitle",
    "h103" to "Quote",
    "h104" to "Intense Quote",
    "h105" to  "List Paragraph",
    "h106" to "No Spacing",
    "DefaultParagraphFont" to "Default Paragraph Font",
    "1" to "Subtle Emphasis",
    "2" to "Emphasis",
	"3" to "Intense Emphasis",
	"4" to "Strong",
	"5" to "Subtle Reference",
	"6" to  "Intense Reference",
	"7" to "Book Title",
    "Heading1Char" to "Heading 1 Char",
    "Heading2Char" to "Heading 2 Char",
    "Heading3Char" to "Heading 3 Char",
    "Heading4Char" to "Heading 4 Char",
    "Heading5Char" to "Heading 5 Char",
    "Heading6Char" to "Heading 6 Char",
    "Heading7Char" to "Heading 7 Char",
    "Heading8Char" to "Heading 8 Char",
    "Heading9Char" to "Heading 9 Char",
    "TitleChar" to "Title Char",
    "SubtitleChar" to "Subtitle Char"
)
