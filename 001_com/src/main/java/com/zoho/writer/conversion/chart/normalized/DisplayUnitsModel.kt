/*
 * Serializable chart display-unit settings: an optional built-in or numeric custom unit, plus a
 * label flag and an optional title.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class DisplayUnitsModel(
    val builtInUnit: BuiltInUnit?,
    val customUnit: Double?,
    val showLabel: Boolean,
    val label: TitleModel?,
)
