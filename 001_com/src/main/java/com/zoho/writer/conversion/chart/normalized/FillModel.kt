package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FillModel {

    @Serializable
    @SerialName("solid_fill")
    data class SolidFill(
        val color: ColorModel
    ) : FillModel()

    @Serializable
    @SerialName("gradient_fill")
    data class GradientFill(
        val type: GradientType,
        val angle: Double?,
        val stops: List<GradientStop>
    ) : FillModel()

    @Serializable
    @SerialName("pattern_fill")
    data class PatternFill(
        val pattern: PatternType,
        val foregroundColor: ColorModel?,
        val backgroundColor: ColorModel?
    ) : FillModel()

    /**
     * As objects with no fields, NoFill and Auto serialize as the discriminator alone.
     */
    @Serializable
    @SerialName("no_fill")
    object NoFill : FillModel()

    @Serializable
    @SerialName("auto")
    object Auto : FillModel()
}
