package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

// ═══════════════════════════════════════════════════════════════════
//  MarkerModel
//
//  Data point marker of a chart series.
// ═══════════════════════════════════════════════════════════════════

@Serializable
data class MarkerModel(
    val symbol: MarkerSymbol,
    // Marker symbol type

    val size: Int?,
    // Marker size, null when not set

    val style: ShapePropertiesModel?
    // Marker fill/line properties
)
