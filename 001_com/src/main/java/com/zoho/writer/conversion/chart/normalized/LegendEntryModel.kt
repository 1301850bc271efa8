/*
 * Holds one serializable legend entry: an index, a nullable delete flag and a nullable text style.
 * None of the three has a default, so decoding needs each key present.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class LegendEntryModel(
    val index: Int,
    val delete: Boolean?,
    val textStyle: TextPropertiesModel?
)
