package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Type of trendline.
 */
@Serializable
enum class TrendlineType { LINEAR, EXPONENTIAL, LOGARITHMIC, POLYNOMIAL, POWER, MOVING_AVERAGE }
