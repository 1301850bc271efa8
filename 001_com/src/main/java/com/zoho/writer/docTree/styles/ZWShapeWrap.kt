/*
 * Wrap choices, none or rectangular, each mapped to its upper-case string through value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeWrap(val value: String) {
    None("NONE"),
    Rect("RECT")
}
