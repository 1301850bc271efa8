/*
 * Carries six nullable numeric reflection settings as a kotlinx-serializable data class, so any
 * setting may be absent.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ReflectionModel(
    val blur: Double?,
    val startOpacity: Double?,
    val endOpacity: Double?,
    val distance: Double?,
    val direction: Double?,
    val size: Double?
)
