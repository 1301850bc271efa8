/*
 * Underline options for a shape, each mapped to an upper-case string through value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeUnderline(val value: String) {
    None("NONE"),
    Single("SINGLE")
}
