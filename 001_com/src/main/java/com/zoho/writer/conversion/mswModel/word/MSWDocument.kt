/*
 * Shared helpers for reading Word content: a process-wide flag, extraction of quoted field
 * arguments, classification of field instructions, and small checks on references, body nodes and
 * boolean values.
 */
package com.zoho.writer.conversion.mswModel.word

var skipUnSupportedFeatures = false

/**
 * Returns the text between the first two quotes, so HYPERLINK "a.htm" gives a.htm; with no quote
 * at all, the whole string comes back.
 */
fun String.getTextInsideQuotes(): String = substringAfter('"').substringBefore('"')

/**
 * Classifies by the first space-separated token of the trimmed instruction, testing branches in
 * order; most tokens compare case-insensitively, but SAVEDATE must match exactly.
 */
fun String?.getMSFieldType() = when {
    this == null -> null
    trim().split(" ").first().equals("HYPERLINK", true) -> MSFieldsType.hyperlink
    trim().split(" ").first().equals("LINK", true) -> MSFieldsType.link
    trim().split(" ").first().equals("TIME", true) -> MSFieldsType.time
    trim().split(" ").first().equals("NUMPAGES", true) -> MSFieldsType.numPages
    trim().split(" ").first().equals("AUTHOR", true) -> MSFieldsType.author
    trim().split(" ").first().equals("FILENAME", true) -> MSFieldsType.fileName
    trim().split(" ").first().equals("DATE", true) -> MSFieldsType.date
    trim().split(" ").first() == "SAVEDATE" -> MSFieldsType.date
    trim().split(" ").first().equals("PAGE", true) -> MSFieldsType.page
    // A TOC with a standalone \c switch token, as in TOC \c "Figure", counts as a table of
    // figures.
    trim().split(" ").first().equals("TOC", true) && trim().split(" ")
        .contains("\\c") -> MSFieldsType.TOF
    trim().split(" ").first().equals("TOC", true) && !trim().split(" ")
        .contains("\\c") -> MSFieldsType.TOC
    trim().split(" ").first().equals("PAGEREF", true) -> MSFieldsType.PAGEREF
    trim().split(" ").first().equals("DOCPROPERTY", true) -> {
        // dp[1] must be the bare name after a single space, so a quoted or double-spaced name
        // gives unKnown.
        val dp = trim().split(" ")
        if (dp.size > 1) {
            when (dp[1]) {
                "last_name" -> MSFieldsType.last_name
                "first_name" -> MSFieldsType.first_name
                "user_email" -> MSFieldsType.user_email
                else -> MSFieldsType.unKnown
            }
        } else MSFieldsType.unKnown
    }
    trim().split(" ").first().equals("SECTIONPAGES", true) -> MSFieldsType.sectionPages
    trim().split(" ").first().equals("STYLEREF", true) -> MSFieldsType.STYLEREF
    trim().split(" ").first().equals("NEXT", true) -> MSFieldsType.mergeNextRecord
    trim().split(" ").first().equals("MERGEFIELD", true) -> MSFieldsType.mergeField
    // These prefix tests are case-sensitive, so REFx still matches REF while ref does not.
    trim().split(" ").first().startsWith("=") -> MSFieldsType.formula
    trim().split(" ").first().startsWith("SEQ") -> MSFieldsType.caption
    trim().split(" ").first().startsWith("REF") -> MSFieldsType.REF
    trim().split(" ").first().startsWith("NOTEREF") -> MSFieldsType.NOTEREF
    else -> MSFieldsType.unKnown
}

fun List<MSReference>?.contains(type: String) = this?.any { it.msType == type } ?: false

/**
 * Throws on an empty list, and gives null when the last node is not a paragraph.
 */
fun List<MSBodyChildNode>.lastParaId() = (last() as? MSParagraph)?.msParaId

fun MSBoolean.convertToBooleanValue() = MSBoolean.TRUE == this || MSBoolean.ONE == this
