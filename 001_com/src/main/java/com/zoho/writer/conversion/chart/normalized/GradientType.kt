/*
 * Serializable enum of three gradient kinds, encoded by constant name by default.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class GradientType { LINEAR, RADIAL, PATH }
