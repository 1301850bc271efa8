/*
 * Converts a break-type string to ZWBreakType; only "colbrk" gives column, and any other string
 * falls back to page.
 */
package com.zoho.writer.docTree.styles

fun getBreakType(breakType: String): ZWBreakType {
    return when (breakType) {
        "colbrk" -> ZWBreakType.column
        else -> ZWBreakType.page
    }
}
