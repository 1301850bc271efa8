/*
 * Serializable width and height of a shape; either stays null until set.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeDimensions(
    var width: Float? = null,
    var height: Float? = null
)
