/*
 * Converts bevel presets to and from their OOXML strings. fromOoxml looks strings up in a map
 * built lazily from toOoxmlValue, so both directions stay in step.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class BevelPreset {
    RELAXED_INSET, CIRCLE, SLOPE, CROSS, ANGLE, SOFT_ROUND,
    CONVEX, COOL_SLANT, DIVOT, RIBLET, HARD_EDGE, ART_DECO;

    fun toOoxmlValue(): String = when (this) {
        RELAXED_INSET -> "relaxedInset"
        CIRCLE -> "circle"
        SLOPE -> "slope"
        CROSS -> "cross"
        ANGLE -> "angle"
        SOFT_ROUND -> "softRound"
        CONVEX -> "convex"
        COOL_SLANT -> "coolSlant"
        DIVOT -> "divot"
        RIBLET -> "riblet"
        HARD_EDGE -> "hardEdge"
        ART_DECO -> "artDeco"
    }

    companion object {
        private val ooxmlMap: Map<String, BevelPreset> by lazy {
            entries.associateBy { it.toOoxmlValue() }
        }

        /**
         * Matching is exact and case-sensitive; null or unknown input, such as SoftRound, returns
         * null rather than throwing.
         */
        fun fromOoxml(value: String?): BevelPreset? =
            value?.let { ooxmlMap[it] }
    }
}
