/*
 * Pairs a chart element type with optional shape, text and marker styling.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * markerDefault has a default value, so decoded input may omit it.
 */
@Serializable
data class StyleEntry(
    val elementType: StyleElementType,
    val style: ShapePropertiesModel?,
    val textStyle: TextPropertiesModel?,
    val useCycleColorForFill: Boolean,
    val useCycleColorForLine: Boolean,
    val markerDefault: MarkerModel? = null
)
