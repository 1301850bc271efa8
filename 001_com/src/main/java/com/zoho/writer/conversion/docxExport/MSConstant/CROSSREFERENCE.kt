/*
 * Reference field names and field switches. Each Kotlin "\\h" is two characters, a backslash
 * followed by h.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object CROSSREFERENCE {
    const val REF = "REF"
    const val NOTEREF = "NOTEREF"
    const val PAGEREF = "PAGEREF"

    const val HYPERLINK = "\\h"
    const val POSITION = "\\p"
    const val FORMATTING = "\\f"
    const val RELATIVE_NUMBERING = "\\r"
    const val CURRENT_LEVEL_NUMBERING = "\\n"
    const val ABSOLUTE_NUMBERING = "\\w"
    const val TEXT_DELIMETER = "\\t"
}
