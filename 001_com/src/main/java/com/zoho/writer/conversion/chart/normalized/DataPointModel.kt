package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * One data point's settings, keyed by its index; every other field is nullable, so any of them may
 * be left unset.
 */
@Serializable
data class DataPointModel(
    val index: Int,
    val style: ShapePropertiesModel?,
    val marker: MarkerModel?,
    val explosion: Int?,
    val bubble3D: Boolean?,
    val resolvedColor: String?,
    val invertIfNegative: Boolean?,
    val pictureOptions: PictureOptionsModel?
)
