/*
 * Maps paragraph alignment codes and paragraph style numbers to MSValue wrappers.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

import com.zoho.writer.conversion.mswModel.word.MSValue

object PARAPROPERTY {
    /**
     * Only codes 0 to 3 are keys; any other code gets null.
     */
    var JustificationMap : Map<Int,MSValue> = mapOf(0 to MSValue("left"), 1 to MSValue("center"), 2 to MSValue("right"), 3 to MSValue("both"))
    /**
     * withDefault applies only through getValue: getValue(7) builds MSValue("h7"), while
     * styleMap[7] is still null.
     */
    val styleMap = mapOf(0 to MSValue("Normal"),
        1 to MSValue("Heading1"), 2 to MSValue("Heading2"), 3 to MSValue("Heading3"), 4 to MSValue("Heading4"),
        5 to MSValue("Heading5"), 6 to MSValue("Heading6"), 101 to MSValue("Title"), 102 to MSValue("Subtitle"),
        103 to MSValue("Quote"), 104 to MSValue("IntenseQuote"), 105 to MSValue("ListParagraph"), 106 to MSValue("NoSpacing")).withDefault { i -> MSValue("h$i") }
}
