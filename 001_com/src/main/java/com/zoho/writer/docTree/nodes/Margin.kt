/*
 * Mutable per-side margins, each zero by default, serializable through kotlinx.serialization.
 */
package com.zoho.writer.docTree.nodes

import kotlinx.serialization.Serializable

@Serializable
data class Margin(
    var left: Float = 0f,
    var right: Float = 0f,
    var top: Float = 0f,
    var bottom: Float = 0f
)
