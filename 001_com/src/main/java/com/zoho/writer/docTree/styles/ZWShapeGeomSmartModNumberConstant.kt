/*
 * Pairs each number constant kind with the uppercase string it carries.
 */
package com.zoho.writer.docTree.styles

// Number Constant

enum class ZWShapeGeomSmartModNumberConstant(val value: String) {
    Fixed("FIXED"),
    Real("REAL")
}
