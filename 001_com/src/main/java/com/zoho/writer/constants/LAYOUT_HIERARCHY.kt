/*
 * Holds the string names for layout levels, declared in the order page, section, column, view,
 * line, subline, segment, then subblock and index.
 */
package com.zoho.writer.constants

object LAYOUT_HIERARCHY {
    const val PAGE = "page"
    const val SECTION = "section"
    const val COLUMN = "column"
    const val VIEW = "view"
    const val LINE = "line"
    const val SUBLINE = "subline"
    const val SEGMENT = "segment"
    const val SUBBLOCK = "subblock"
    const val INDEX = "index"
}
