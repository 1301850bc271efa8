/*
 * Extension helpers for parsing Word field instructions, checking reference types, reading
 * paragraph ids and converting boolean values.
 */
package com.zoho.writer.conversion.mswModel.word

/**
 * Takes the text between the first two double quotes, so HYPERLINK "abc" \o gives abc; without any
 * quote the whole string is returned.
 */
fun String.getTextInsideQuotes() = substringAfter('"').substringBefore('"')

fun String?.getMSFieldType(): MSFieldsType? {
    // A null receiver gives null; after trimming, only the first space-separated word selects the
    // type.
    val words = this?.trim()?.split(" ") ?: return null
    val fieldName = words.first()
    // Most names match in any case, but SAVEDATE and PAGEREF must be uppercase.
    return when {
        fieldName.equals("HYPERLINK", true) -> MSFieldsType.hyperlink
        fieldName.equals("LINK", true) -> MSFieldsType.link
        fieldName.equals("TIME", true) -> MSFieldsType.time
        fieldName.equals("NUMPAGES", true) -> MSFieldsType.numPages
        fieldName.equals("AUTHOR", true) -> MSFieldsType.author
        fieldName.equals("FILENAME", true) -> MSFieldsType.fileName
        fieldName.equals("DATE", true) || fieldName == "SAVEDATE" -> MSFieldsType.date
        fieldName.equals("PAGE", true) -> MSFieldsType.page
        fieldName.equals("TOC", true) -> MSFieldsType.TOC
        fieldName.equals("PAGEREF", false) -> MSFieldsType.PAGEREF
        fieldName.equals("DOCPROPERTY", true) -> {
            if (words.size > 1) {
                // The second word must match exactly, so DOCPROPERTY first_name gives first_name;
                // a double space makes it empty and gives unKnown.
                when (words[1]) {
                    "last_name" -> MSFieldsType.last_name
                    "first_name" -> MSFieldsType.first_name
                    "user_email" -> MSFieldsType.user_email
                    else -> MSFieldsType.unKnown
                }
            } else {
                MSFieldsType.unKnown
            }
        }
        fieldName.equals("SECTIONPAGES", true) -> MSFieldsType.sectionPages
        fieldName.equals("NEXT", true) -> MSFieldsType.mergeNextRecord
        fieldName.equals("MERGEFIELD", true) -> MSFieldsType.mergeField
        // Any instruction starting with "=", such as =SUM(A1), is treated as a formula.
        fieldName.startsWith("=") -> MSFieldsType.formula
        else -> MSFieldsType.unKnown
    }
}

/**
 * A null list gives false; otherwise true when any reference has exactly this type.
 */
fun List<MSReference>?.contains(type: String):Boolean{
    if (this != null){
        this.forEach { if (it.msType == type) return true }
    }
    return false
}

fun List<MSBodyChildNode>.lastParaId() : String? {
    // Checks only the final node, unlike getLastParaId, and last() throws on an empty list.
    return if (last() is MSParagraph) (last() as MSParagraph).msParaId else null
}

/**
 * Only TRUE and ONE count as true.
 */
fun MSBoolean.convertToBooleanValue() = MSBoolean.TRUE == this || MSBoolean.ONE == this
