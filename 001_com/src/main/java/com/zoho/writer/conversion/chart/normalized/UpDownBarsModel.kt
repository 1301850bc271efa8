package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Up/down bars.
 */
@Serializable
data class UpDownBarsModel(
    val gapWidth: Int?,
    val upBarStyle: ShapePropertiesModel?,
    val downBarStyle: ShapePropertiesModel?,
)
