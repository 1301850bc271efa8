/*
 * Maps each of four alignment constants to the uppercase string kept in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextHalign(val value: String) {
    Left("LEFT"), Center("CENTER"), Right("RIGHT"),
    Justify("JUSTIFY")
}
