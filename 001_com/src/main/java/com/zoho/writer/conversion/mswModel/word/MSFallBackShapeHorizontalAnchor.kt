/*
 * Lists the reference frames a fallback shape can be anchored to horizontally.
 */
package com.zoho.writer.conversion.mswModel.word

enum class MSFallBackShapeHorizontalAnchor(val value: String) {

    Margin(value = "margin"),
    Page(value = "page"),
    Text(value = "text"),
    Char(value = "char")

}
