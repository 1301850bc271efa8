/*
 * Serializable error bar settings: direction, side, value kind, one value or per-point plus/minus
 * lists with nullable entries, optional end-cap flag and style.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ErrorBarsModel(
    val direction: ErrorBarDirection,
    val barType: ErrorBarType,
    val valueType: ErrorBarValueType,
    val value: Double?,
    val plusValues: List<Double?>?,
    val minusValues: List<Double?>?,
    val noEndCap: Boolean?,
    val style: ShapePropertiesModel?
)
