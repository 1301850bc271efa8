/*
 * Holds a shape's solid fill, whose optional color is serialized with kotlinx.serialization.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "solid" labels this class in polymorphic output, and color defaults to null.
 */
@Serializable
@SerialName("solid")
data class ZWShapeSolidFill(var color: ZWShapeSolidFillColor? = null) {
}
