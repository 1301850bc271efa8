/*
 * Holds a shape's stroke as serializable data: a fill type string, optional solid, gradient or
 * picture fill, and width.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePatternStrokeValue(
        @SerialName("type")
        var fillType: String,
        @SerialName("solid")
        var solidFill: ZWShapeSolidFill? = null,
        @SerialName("gradient")
        var gradientFill: ZWShapeGradientFill? = null,
        @SerialName("pict")
        var pictureFill: ZWShapePictureFill? = null,
        var width: Float? = null
) {
    /**
     * Stores only the given type's value string, so fillType stays plain text under the "type"
     * key.
     */
    fun setZWShapeFillType(zwShapeFillType: ZWShapeFillType) {
        fillType = zwShapeFillType.value
    }
}
