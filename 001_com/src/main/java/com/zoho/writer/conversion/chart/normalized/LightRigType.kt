package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Normalized light rig type enum.
 *
 * Maps to OOXML ST_LightRigType.
 * 27 light rig presets controlling 3D scene illumination.
 */
@Serializable
enum class LightRigType {
    /**
     * kotlinx.serialization writes these by entry name, not by OOXML value, so renaming an entry
     * changes the serialized form.
     */
    LEGACY_FLAT_1,
    LEGACY_FLAT_2,
    LEGACY_FLAT_3,
    LEGACY_FLAT_4,
    LEGACY_NORMAL_1,
    LEGACY_NORMAL_2,
    LEGACY_NORMAL_3,
    LEGACY_NORMAL_4,
    LEGACY_HARSH_1,
    LEGACY_HARSH_2,
    LEGACY_HARSH_3,
    LEGACY_HARSH_4,
    THREE_PT,
    BALANCED,
    SOFT,
    HARSH,
    FLOOD,
    CONTRASTING,
    MORNING,
    SUNRISE,
    SUNSET,
    CHILLY,
    FREEZING,
    FLAT,
    TWO_PT,
    GLOW,
    BRIGHT_ROOM;

    /**
     * Converts this light rig type back to its OOXML attribute value string.
     */
    fun toOoxmlValue(): String = when (this) {
        LEGACY_FLAT_1 -> "legacyFlat1"
        LEGACY_FLAT_2 -> "legacyFlat2"
        LEGACY_FLAT_3 -> "legacyFlat3"
        LEGACY_FLAT_4 -> "legacyFlat4"
        LEGACY_NORMAL_1 -> "legacyNormal1"
        LEGACY_NORMAL_2 -> "legacyNormal2"
        LEGACY_NORMAL_3 -> "legacyNormal3"
        LEGACY_NORMAL_4 -> "legacyNormal4"
        LEGACY_HARSH_1 -> "legacyHarsh1"
        LEGACY_HARSH_2 -> "legacyHarsh2"
        LEGACY_HARSH_3 -> "legacyHarsh3"
        LEGACY_HARSH_4 -> "legacyHarsh4"
        THREE_PT -> "threePt"
        BALANCED -> "balanced"
        SOFT -> "soft"
        HARSH -> "harsh"
        FLOOD -> "flood"
        CONTRASTING -> "contrasting"
        MORNING -> "morning"
        SUNRISE -> "sunrise"
        SUNSET -> "sunset"
        CHILLY -> "chilly"
        FREEZING -> "freezing"
        FLAT -> "flat"
        TWO_PT -> "twoPt"
        GLOW -> "glow"
        BRIGHT_ROOM -> "brightRoom"
    }

    companion object {
        /**
         * Built from toOoxmlValue, so every entry round-trips: fromOoxml(x.toOoxmlValue()) returns
         * x. The strings must stay distinct, or associateBy keeps only the last entry.
         */
        private val ooxmlMap: Map<String, LightRigType> by lazy {
            entries.associateBy { it.toOoxmlValue() }
        }

        /**
         * Converts an OOXML light rig type attribute value to the corresponding enum.
         */
        fun fromOoxml(value: String?): LightRigType? {
            // Null or unknown strings give null instead of throwing. Matching is exact and
            // case-sensitive, so "Flat" is not found.
            return value?.let { ooxmlMap[it] }
        }
    }
}
