/*
 * Three serializable line cap styles, stored by their constant names.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class CapStyle { FLAT, ROUND, SQUARE }
