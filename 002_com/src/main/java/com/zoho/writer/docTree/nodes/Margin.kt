/*
 * Holds four edge offsets as a kotlinx-serializable value with structural equality.
 */
package com.zoho.writer.docTree.nodes

import kotlinx.serialization.Serializable

@Serializable
data class Margin(
    val left: Float,
    val right: Float,
    val top: Float,
    val bottom: Float
)
