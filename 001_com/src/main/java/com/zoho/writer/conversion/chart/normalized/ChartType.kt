/*
 * Lists the chart kinds a normalized chart can have; kotlinx.serialization writes each constant by
 * its name, so renaming one changes the serialized form.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Chart type enumeration for normalized charts
 */
@Serializable
enum class ChartType {
    LINE,
    LINE_3D,
    BAR,
    BAR_3D,
    AREA,
    AREA_3D,
    PIE,
    PIE_3D,
    DOUGHNUT,
    OF_PIE,
    SCATTER,
    BUBBLE,
    RADAR,
    STOCK,
    SURFACE,
    SURFACE_3D,
    COMBO,
    UNKNOWN
}
