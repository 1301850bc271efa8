package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Both children are nullable; either element may be absent from the plot area.
 */
@Serializable
data class PlotAreaModel(
    // Corresponds to 'c:layout' element.
    val layout: LayoutModel?,
    // Corresponds to 'c:spPr' element.
    val style: ShapePropertiesModel?
)
