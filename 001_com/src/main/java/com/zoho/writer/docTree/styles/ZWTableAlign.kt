/*
 * Enum of the three alignment choices a table can take.
 */
package com.zoho.writer.docTree.styles

enum class ZWTableAlign {
    left, center, right
}
