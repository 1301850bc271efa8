/*
 * Holds a shape's gradient fill as a kotlinx-serializable object named "gradient", with fill type
 * and stops keyed "type" and "stops"; every field is nullable and defaults to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gradient")
data class ZWShapeGradientFill(
    @SerialName("type")
    var fillType: String? = null,
    var rotate: Int? = null,
    @SerialName("stops")
    var stopList: List<ZWShapeGradientFillStop>? = null,
    var radial: ZWShapeGradientProperties? = null,
    var rect: ZWShapeGradientProperties? = null,
    var path: ZWShapeGradientProperties? = null,
    var linear: ZWShapeLinearGradientProperties? = null
) {
    fun setZWShapeGradientFillType(zwShapeGradientFillType: ZWShapeGradientFillType) {
        // Stores the enum's string value, not the enum, so the "type" key serializes as that
        // string.
        this.fillType = zwShapeGradientFillType.value
    }
}
