/*
 * Lists the vertical anchor references, each paired with its lowercase string form.
 */
package com.zoho.writer.conversion.mswModel.word

enum class MSFallBackShapeVerticalAnchor(val value:String) {
    Margin("margin"),
    Page("page"),
    Text("text"),
    Line("line")
}
