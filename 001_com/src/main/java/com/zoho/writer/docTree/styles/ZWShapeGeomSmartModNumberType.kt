/*
 * Lists the number types; setZWShapeGeomSmartModNumberType copies one of these strings into
 * ZWShapeGeomSmartModNumber.type.
 */
package com.zoho.writer.docTree.styles

// Number Type

enum class ZWShapeGeomSmartModNumberType(val value: String) {
    Whole("WHOLE"),
    Percentage("PERCENTAGE"),
    Fraction("FRACTION")
}
