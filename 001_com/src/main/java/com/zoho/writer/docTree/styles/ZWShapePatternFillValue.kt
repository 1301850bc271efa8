/*
 * Serializable shape fill record: a type string plus optional solid, gradient or picture details,
 * serialized under the names type, solid, gradient and pict.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePatternFillValue (
    @SerialName("type")
    var fillType: String,

    @SerialName("solid")
    var solidFill: ZWShapeSolidFill? = null,

    @SerialName("gradient")
    var gradientFill: ZWShapeGradientFill? = null,

    @SerialName("pict")
    var pictureFill: ZWShapePictureFill? = null,
){
    /**
     * Stores only the enum's string value, so fillType stays a plain string when serialized.
     */
    fun setZWShapeFillType(zwShapeFillType: ZWShapeFillType){
        fillType = zwShapeFillType.value
    }
}
