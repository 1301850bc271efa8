package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Kotlinx-serializable enum listing nine data-label positions for normalized chart data.
 */
@Serializable
enum class DataLabelPosition {
    CENTER, IN_BASE, IN_END, OUT_END, BEST_FIT, TOP, BOTTOM, LEFT, RIGHT
}
