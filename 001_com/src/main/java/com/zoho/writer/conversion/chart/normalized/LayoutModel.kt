/*
 * Serializable layout holding position, size and target; every field may be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class LayoutModel(val x: Double?, val y: Double?, val width: Double?, val height: Double?, val target: LayoutTarget?)
