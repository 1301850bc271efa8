/*
 * Horizontal origin choices, each carrying the string that ZWShapeTransformOrigin stores as
 * xPosition.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTransformXPosition(val value: String) {
    Left("LEFT"),
    Right("RIGHT"),
    Center("CENTER"),
    CustomX("CUSTOM_X")
}
