package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Override for a specific data label, identified by its index.
 */
@Serializable
data class DataLabelOverrideModel(
    val index: Int,
    val delete: Boolean?,
    val text: String?,
    val richText: RichTextModel?,
    val position: DataLabelPosition?,
    val numberFormat: String?,
    val showValue: Boolean?,
    val showCategoryName: Boolean?,
    val showSeriesName: Boolean?,
    val showPercent: Boolean?,
    val showBubbleSize: Boolean?,
    val showLegendKey: Boolean?,
    val style: ShapePropertiesModel?,
    val textStyle: TextPropertiesModel?
)
