/*
 * Lists the object kinds a search can target, each keyed by a lowercase string.
 */
package com.zoho.writer.find

enum class FindObjectType(val value: String) {
    TEXT("text"),
    TEXTPATTERN("textpattern"),
    HEADINGS("headings"),
    BOOKMARKS("bookmarks"),
    FIELDS("fields"),
    TABLE("table"),
    IMAGE("image"),
    ENDNOTE("endnote"),
    FOOTNOTE("footnote");

    companion object {
        /**
         * Matches the string exactly and case-sensitively, returning null when no entry has it.
         */
        fun fromValue(value: String) = entries.find { it.value == value }
    }
}
