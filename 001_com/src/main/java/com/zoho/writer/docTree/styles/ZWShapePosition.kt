/*
 * Serializable holder for a shape's nullable left, top and zindex values.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePosition(
    var left: Float? = null,
    var top: Float? = null,
    var zindex: Int? = null
)
