/*
 * Serializable enum; kotlinx encodes each constant by its name, AREA or WIDTH.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class SizeRepresents {
    AREA,
    WIDTH
}
