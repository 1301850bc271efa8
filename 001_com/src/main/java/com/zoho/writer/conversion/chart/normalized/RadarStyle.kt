/*
 * Lists three radar chart styles, serialized by constant name through kotlinx.serialization.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class RadarStyle {
    STANDARD,
    MARKER,
    FILLED
}
