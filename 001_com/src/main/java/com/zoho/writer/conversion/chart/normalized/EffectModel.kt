/*
 * Serializable bundle of four optional effects: shadow, glow, a numeric soft edge and reflection.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class EffectModel(
    val shadow: ShadowModel?,
    val glow: GlowModel?,
    val softEdge: Double?,
    val reflection: ReflectionModel?
)
