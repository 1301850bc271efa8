/*
 * Pairs each value-type constant with an upper-case string kept in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeGeomSmartModValueType(val value: String) {
    Unknown_Value_Type("UNKNOWN_VALUE_TYPE"),
    Number("NUMBER"),
    DateTime("DATETIME")
}
