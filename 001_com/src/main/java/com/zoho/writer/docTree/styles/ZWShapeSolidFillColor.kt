/*
 * Serializable record of a shape's solid fill color; the two setters store an enum's string value
 * in the string fields type and colorModeRep.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("color")
data class ZWShapeSolidFillColor(@SerialName("type") var type : String,
                                 @SerialName("rgb") var fillColorRGB : MutableList<Int>? = null,
                                 @SerialName("tweaks") var colorTweaks : ZWShapeSolidFillColorTweaks? = null,
                                 @SerialName("colorModelRep") var colorModeRep : String ?= null,
                                 @SerialName("hsb") var hsbModel : ZWShapeSolidFillHSBModel? = null,
) {
    companion object {
        /**
         * Builds a fresh instance each call, with type set to the Custom value and every other
         * field null.
         */
        fun getDefault(): ZWShapeSolidFillColor {
            return  ZWShapeSolidFillColor(type = ZWShapeFillColorType.Custom.value)
        }
    }
    fun setSolidFillColorType(zwShapeFillColorType : ZWShapeFillColorType) {
        this.type = zwShapeFillColorType.value
    }
    fun setZWShapeColorModeRepresentation(zwShapeColorModeRepresentation : ZWShapeColorModeRepresentation) {
        this.colorModeRep = zwShapeColorModeRepresentation.value
    }
}
