package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Data label configuration for a chart series or element.
 */
@Serializable
data class DataLabelsModel(
    val delete: Boolean?,
    val showValue: Boolean?,
    val showCategoryName: Boolean?,
    val showSeriesName: Boolean?,
    val showPercent: Boolean?,
    val showBubbleSize: Boolean?,
    val showLegendKey: Boolean?,
    val showLeaderLines: Boolean?,
    val leaderLineStyle: LinePropertiesModel?,
    val separator: String?,
    val position: DataLabelPosition?,
    val numberFormat: String?,
    val style: ShapePropertiesModel?,
    val textStyle: TextPropertiesModel?,
    val pointOverrides: List<DataLabelOverrideModel>?
)
