/*
 * Converts 3D material presets between enum constants and OOXML tokens in both directions, with
 * toOoxmlValue as the only place that spells the tokens.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

// ═══════════════════════════════════════════════════════════════════
//  PRESET ENUMS
// ═══════════════════════════════════════════════════════════════════

/**
 * Shape 3D material presets, mapped to and from their OOXML tokens.
 */
@Serializable
enum class MaterialPreset {
    LEGACY_MATTE, LEGACY_PLASTIC, LEGACY_METAL, LEGACY_WIREFRAME,
    MATTE, PLASTIC, METAL, WARM_MATTE, TRANSLUCENT_POWDER, POWDER,
    DK_EDGE, SOFT_EDGE, CLEAR, FLAT, SOFTMETAL;

    /**
     * The when is exhaustive, so adding a constant without a token fails to compile, and every
     * token here also feeds the reverse lookup.
     */
    fun toOoxmlValue(): String = when (this) {
        LEGACY_MATTE -> "legacyMatte"
        LEGACY_PLASTIC -> "legacyPlastic"
        LEGACY_METAL -> "legacyMetal"
        LEGACY_WIREFRAME -> "legacyWireframe"
        MATTE -> "matte"
        PLASTIC -> "plastic"
        METAL -> "metal"
        WARM_MATTE -> "warmMatte"
        TRANSLUCENT_POWDER -> "translucentPowder"
        POWDER -> "powder"
        DK_EDGE -> "dkEdge"
        SOFT_EDGE -> "softEdge"
        CLEAR -> "clear"
        FLAT -> "flat"
        SOFTMETAL -> "softmetal"
    }

    companion object {
        /**
         * Built once, on first use, by inverting toOoxmlValue; if two constants shared a token,
         * associateBy would keep only the last one.
         */
        private val ooxmlMap: Map<String, MaterialPreset> by lazy {
            entries.associateBy { it.toOoxmlValue() }
        }

        /**
         * The match is case-sensitive: "softmetal" gives SOFTMETAL, while "softMetal" or a null
         * value gives null.
         */
        fun fromOoxml(value: String?): MaterialPreset? =
            value?.let { ooxmlMap[it] }
    }
}
