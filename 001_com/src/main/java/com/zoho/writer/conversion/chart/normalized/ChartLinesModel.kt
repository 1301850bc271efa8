/*
 * Serializable holder for a chart line's style, which may be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ChartLinesModel(val style: ShapePropertiesModel?)
