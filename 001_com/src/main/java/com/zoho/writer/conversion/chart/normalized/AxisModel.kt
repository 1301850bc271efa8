package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Model representing an axis in the chart.
 */
@Serializable
data class AxisModel(
    val id: Int,
    val type: AxisType,
    val position: AxisPosition,
    val title: TitleModel?,
    val scaling: AxisScalingModel?,
    val visible: Boolean,
    val majorGridlines: GridlinesModel?,
    val minorGridlines: GridlinesModel?,
    val majorTickMark: TickMark?,
    val minorTickMark: TickMark?,
    val tickLabelPosition: TickLabelPosition?,
    val numberFormat: String?,
    val sourceLinked: Boolean?,
    val displayUnits: DisplayUnitsModel?,
    val crossAxisId: Int?,
    val crosses: CrossesMode?,
    val crossesAt: Double?,
    val lineStyle: LinePropertiesModel?,
    val labelStyle: TextPropertiesModel?,
    val auto: Boolean?,
    val labelAlignment: LabelAlignment?,
    val labelOffset: Int?,
    val tickLabelSkip: Int?,
    val tickMarkSkip: Int?,
    val noMultiLevelLabels: Boolean?,
    val crossBetween: CrossBetween?,
    val majorUnit: Double?,
    val minorUnit: Double?,
    val baseTimeUnit: TimeUnit?,
    val majorTimeUnit: TimeUnit?,
    val minorTimeUnit: TimeUnit?
)
