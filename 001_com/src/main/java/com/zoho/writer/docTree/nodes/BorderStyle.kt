/*
 * Mutable per-side border values, each defaulting to zero when omitted.
 */
package com.zoho.writer.docTree.nodes

data class BorderStyle(
    var left: Float = 0f,
    var right: Float = 0f,
    var top: Float = 0f,
    var bottom: Float = 0f
)
