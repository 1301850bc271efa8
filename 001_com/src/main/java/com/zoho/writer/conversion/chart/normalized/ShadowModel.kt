/*
 * Serializable chart shadow: a required type plus nullable color, blur, distance and direction.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ShadowModel(
    val type: ShadowType,
    val color: ColorModel?,
    val blur: Double?,
    val distance: Double?,
    val direction: Double?
)
