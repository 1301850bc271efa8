/*
 * Serializable two-way choice, PIE or BAR, with no token mapping.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable enum class OfPieType { PIE, BAR }
