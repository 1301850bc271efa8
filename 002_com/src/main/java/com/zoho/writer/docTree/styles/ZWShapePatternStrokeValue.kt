/*
 * Serializable record of a shape stroke's pattern fill: a type string plus optional solid,
 * gradient and picture payloads.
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

    ) {
    /**
     * Changes only the type string; the three payload fields are left as they are, not cleared to
     * match.
     */
    fun setZWShapeFillType(zwShapeFillType: ZWShapeFillType) {
        this.fillType = zwShapeFillType.value
    }
}
