/*
 * Describes a shape's size and shape data for serialization, with width and height under short
 * keys and the shape data written by its own serializer, and builds a default style at a given
 * size.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeStyle(
    @SerialName("wid")
    override var width: Float,
    @SerialName("ht")
    override var height: Float,
    @Serializable(with = ZWShapeDataSerializer::class)
    var shapeData: ZWShapeData,
    var render_type: String? = null
): ZWCommonShapeStyle() {
    companion object {
        /**
         * Takes height before width, then passes them to the constructor in width-first order and
         * sets left to 0 on the new style.
         */
        fun getDefaultShapeStyle(height: Float, width: Float): ZWShapeStyle {
            return ZWShapeStyle(width, height, ZWShapeData.getDefault()).also {
                it.left = 0f
            }
        }
    }
}
