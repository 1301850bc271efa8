/*
 * Vertical alignment choices for a shape, each mapped to its upper-case string through value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeValign(val value: String) {
    Middle("MIDDLE"),
    Top("TOP"),
    Bottom("BOTTOM")
}
