/*
 * Serializable bevel settings: nullable Long width and height, optional preset.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class BevelModel(
    val width: Long?,
    val height: Long?,
    val preset: BevelPreset?
)
