/*
 * Serializable record pairing an integer index with nullable shape properties.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class BandFormatModel(
    val index: Int,
    val style: ShapePropertiesModel?
)
