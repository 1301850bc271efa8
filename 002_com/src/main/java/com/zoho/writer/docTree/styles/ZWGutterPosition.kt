/*
 * Gutter sides; value returns the constant's name, so left gives "left".
 */
package com.zoho.writer.docTree.styles

enum class ZWGutterPosition {
    left,
    right,
    top;

    val value: String
        get() {
            return this.name
        }
}
