package com.zoho.writer.find

/**
 * Maps scope strings to entries by exact, case-sensitive value, returning null when none matches.
 */
enum class SearchInType(val value: String) {
    WHOLEDOC("wholedoc"),
    SELECTION("selection"),
    TABLE("table"),
    NOTESECTION("notesection");

    companion object {
        fun getSearchInType(type: String): SearchInType? {
            return entries.firstOrNull { it.value == type }
        }
    }
}
