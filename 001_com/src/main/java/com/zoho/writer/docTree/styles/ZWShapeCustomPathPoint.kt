/*
 * Serializable path point of x and y coordinates, whose radius defaults to null when absent from
 * input.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("path")
data class ZWShapeCustomPathPoint(
    var x: Float,
    var y: Float,
    var radius: Float? = null
)
