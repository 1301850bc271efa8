/*
 * Kotlinx-serializable enum offering AUTO_ZERO, MAX or MIN for normalized chart data.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class CrossesMode { AUTO_ZERO, MAX, MIN }
