/*
 * Pairs a width and a height; a data class, but not marked serializable.
 */
package com.zoho.writer.docTree.nodes

data class PageDimension(
    val width: Float,
    val height: Float
)
