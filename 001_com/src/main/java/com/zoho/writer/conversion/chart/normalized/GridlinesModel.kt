/*
 * Holds chart gridline settings as serializable data; style may be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class GridlinesModel(val style: LinePropertiesModel?)
