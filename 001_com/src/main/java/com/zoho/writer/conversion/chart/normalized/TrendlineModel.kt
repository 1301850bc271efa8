/*
 * Carries one chart trendline's settings as an immutable serializable value, where only type is
 * required and every other setting may be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Field types such as TrendlineType, ShapePropertiesModel and TitleModel must also be
 * serializable.
 */
@Serializable
data class TrendlineModel(
    val name: String?,
    val type: TrendlineType,
    val order: Int?,
    val period: Int?,
    val forward: Double?,
    val backward: Double?,
    val intercept: Double?,
    val displayRSquared: Boolean?,
    val displayEquation: Boolean?,
    val style: ShapePropertiesModel?,
    val label: TitleModel?,
    val labelNumberFormat: String?
)
