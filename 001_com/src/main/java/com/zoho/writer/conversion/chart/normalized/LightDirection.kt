/*
 * Serializable light directions that map to lowercase OOXML codes and back; for example, TL
 * becomes "tl".
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class LightDirection {
    TL, T, TR, L, R, BL, B, BR;
    fun toOoxmlValue(): String = name.lowercase()
    companion object {
        // Uppercases before matching, so the lookup ignores case; null or unknown input yields
        // null.
        fun fromOoxml(value: String?): LightDirection? =
            value?.uppercase()?.let { v -> entries.find { it.name == v } }
    }
}
