package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Represents how to display blank/missing data points in a chart.
 */
@Serializable
enum class DispBlanksAs {
    /**
     * Leave a gap in the chart line or area.
     */
    GAP,

    /**
     * Treat blank cells as zeros.
     */
    ZERO,

    /**
     * Connect points with a line, spanning the blank cells.
     */
    SPAN
}
