/*
 * Caption defaults, plus a lookup from heading levels "1" to "9" to style ids such as "h3". Any
 * other key gives null.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object CAPTIONS {
    const val NUMERAL_TYPE = "arabic"
    const val ISHIDDEN = false
    const val ISREPEATPREVIOUS = false
    val styleRefMap = mapOf(
        "1" to "h1", "2" to "h2", "3" to "h3", "4" to "h4", "5" to "h5",
        "6" to "h6", "7" to "h7", "8" to "h8", "9" to "h9"
    )
    const val CAPTION_FIELD = "\\c"
}
