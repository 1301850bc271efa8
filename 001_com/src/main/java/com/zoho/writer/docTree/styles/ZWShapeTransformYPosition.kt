/*
 * Vertical origin choices, each carrying the string that ZWShapeTransformOrigin stores as
 * yPosition.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTransformYPosition(val value: String) {
    Top("TOP"),
    Bottom("BOTTOM"),
    Middle("MIDDLE"),
    CustomY("CUSTOM_Y")
}
