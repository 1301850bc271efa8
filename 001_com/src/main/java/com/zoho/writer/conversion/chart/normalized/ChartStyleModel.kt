/*
 * Serializable chart style: an optional id plus a style entry for each element type.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ChartStyleModel(val id: Int?, val entries: Map<StyleElementType, StyleEntry>) {
    /**
     * Gives null when the map holds no entry for that type.
     */
    operator fun get(elementType: StyleElementType): StyleEntry? = entries.get(elementType)
}
