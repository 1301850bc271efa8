/*
 * Lists portion kinds, each paired with the uppercase string stored in type.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextBodyPortionType(val value: String) {
    Field("FIELD"),
    Linebreak("LINEBREAK");
}
