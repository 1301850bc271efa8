/*
 * Maps numbering names to numeral keywords; upper and lower forms differ only in case.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object CAPTIONPROPERTY {
    var type = mapOf(
        "upper_case" to "ALPHABETIC", "lower_case" to "alphabetic", "upper_roman" to "Roman",
        "lower_roman" to "roman", "arabic" to "Arabic"
    )
}
