/*
 * Kotlinx-serializable enum listing five compound kinds for normalized chart data.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class CompoundType { SINGLE, DOUBLE, THICK_THIN, THIN_THICK, TRIPLE }
