/*
 * Immutable page width and height as floats, both required, with no defaults.
 */
package com.zoho.writer.docTree.nodes

data class PageDimension(
    val width: Float,
    val height: Float
)
