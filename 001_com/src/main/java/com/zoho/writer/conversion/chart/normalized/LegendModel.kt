/*
 * Serializable chart legend: a position and its entries, plus an optional overlay flag, layout,
 * shape styling and text styling.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class LegendModel(
    val position: LegendPosition,
    val entries: List<LegendEntryModel>,
    val overlay: Boolean?,
    val layout: LayoutModel?,
    val style: ShapePropertiesModel?,
    val textStyle: TextPropertiesModel?
)
