/*
 * Holds a shape's fill settings as a serializable record: a required fill type string plus
 * optional solid, gradient, picture and pattern fills and extra attributes. The setter methods
 * take enum values and store each one's value string in the matching field, so the serialized form
 * holds plain strings rather than enum objects.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fill")
data class ZWShapeFill(
        @SerialName("type") var fillType: String,
        @SerialName("solid") var solidFill: ZWShapeSolidFill? = null,
        @SerialName("gradient") var gradientFill: ZWShapeGradientFill? = null,
        @SerialName("pict") var pictureFill: ZWShapePictureFill? = null,
        @SerialName("grp") var isGroupFill: Boolean? = null,
        @SerialName("preset") var preset: String? = null,
        @SerialName("pattern") var patternFill: ZWShapePatternFill? = null,
        @SerialName("blend") var blend: String? = null,
        @SerialName("alpha") var alpha: Float? = null,
        @SerialName("hidden")var hidden: Boolean? = null,
        @SerialName("rule")var rule: String? = null,
) {

    /**
     * Overwrites fillType and leaves the optional fill objects unchanged.
     */
    fun setShapeFillType(zwShapeFillType: ZWShapeFillType) {
        fillType = zwShapeFillType.value
    }

    fun setZWShapeEffectsPresetType(zwShapeEffectsPresetType: ZWShapeEffectsPresetType) {
        preset = zwShapeEffectsPresetType.value
    }

    fun setZWShapeFillBendType(zwShapeFillBendType: ZWShapeFillBendType) {
        blend = zwShapeFillBendType.value
    }

    fun setZWShapeFillRule(zwShapeFillRule: ZWShapeFillRule) {
        rule = zwShapeFillRule.value
    }

    companion object {
        /**
         * Returns a new instance whose type is the None value and whose optional fields are all
         * null.
         */
        fun getDefault(): ZWShapeFill {
            return ZWShapeFill(fillType = ZWShapeFillType.None.value)
        }
    }
}
