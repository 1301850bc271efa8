/*
 * Serializable gradient stop, serialized under the name "stops", pairing an optional solid fill
 * color with a required float position.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("stops")
data class ZWShapeGradientFillStop(
    var color: ZWShapeSolidFillColor? = null,
    var position: Float
)
