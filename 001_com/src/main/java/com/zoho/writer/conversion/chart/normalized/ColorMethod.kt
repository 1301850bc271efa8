package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Method of a chart color scheme
 */
@Serializable
enum class ColorMethod {
    /**
     * Serialized by constant name; renaming an entry changes the stored form.
     */
    CYCLE,
    WITHIN_LINEAR,
    ACROSS_LINEAR,
    WITHIN_LINEAR_REVERSED,
    ACROSS_LINEAR_REVERSED
}
