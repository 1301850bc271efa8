/*
 * Pairs each parent kind with an upper-case value string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("blend")
enum class ZWShapeStrokeParentProps(val value:String) {
    None("NONE"),
    TextBox("TEXTBOX"),
}
