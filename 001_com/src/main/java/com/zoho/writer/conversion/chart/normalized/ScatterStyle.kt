package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Scatter chart style options.
 * Determines whether points are connected by lines, smoothed curves, or shown as markers only.
 */
@Serializable
enum class ScatterStyle {
    /** Connected by straight lines */
    LINE,

    /** Connected by lines with markers at data points */
    LINE_MARKER,

    /** Markers only, no connecting lines */
    MARKER,

    /** Connected by smooth curves */
    SMOOTH,

    /** Smooth curves with markers */
    SMOOTH_MARKER
}
