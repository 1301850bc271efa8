/*
 * Names each preset camera viewpoint and converts between these constants and their OOXML string
 * form. toOoxmlValue is the single source of the strings, and fromOoxml inverts it through a
 * lazily built map derived from that function, so adding a constant only needs a new when branch.
 * kotlinx serialization stores the constant names, not the OOXML strings, so renaming a constant
 * changes stored data even if its OOXML string stays the same.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class CameraPreset {
    // Legacy oblique
    LEGACY_OBLIQUE_TOP_LEFT, LEGACY_OBLIQUE_TOP, LEGACY_OBLIQUE_TOP_RIGHT,
    /**
     * The two legacy groups each form a three-by-three grid of nine views: a top row, a middle row
     * with FRONT in the centre, then a bottom row.
     */
    LEGACY_OBLIQUE_LEFT, LEGACY_OBLIQUE_FRONT, LEGACY_OBLIQUE_RIGHT,
    LEGACY_OBLIQUE_BOTTOM_LEFT, LEGACY_OBLIQUE_BOTTOM, LEGACY_OBLIQUE_BOTTOM_RIGHT,
    // Legacy perspective
    LEGACY_PERSPECTIVE_TOP_LEFT, LEGACY_PERSPECTIVE_TOP, LEGACY_PERSPECTIVE_TOP_RIGHT,
    LEGACY_PERSPECTIVE_LEFT, LEGACY_PERSPECTIVE_FRONT, LEGACY_PERSPECTIVE_RIGHT,
    LEGACY_PERSPECTIVE_BOTTOM_LEFT, LEGACY_PERSPECTIVE_BOTTOM, LEGACY_PERSPECTIVE_BOTTOM_RIGHT,
    // Orthographic
    ORTHOGRAPHIC_FRONT,
    // Isometric
    ISOMETRIC_TOP_UP, ISOMETRIC_TOP_DOWN, ISOMETRIC_BOTTOM_UP, ISOMETRIC_BOTTOM_DOWN,
    /**
     * The isometric views pair each face (top, bottom, left or right) with an up or down
     * orientation, giving eight constants before the off-axis ones.
     */
    ISOMETRIC_LEFT_UP, ISOMETRIC_LEFT_DOWN, ISOMETRIC_RIGHT_UP, ISOMETRIC_RIGHT_DOWN,
    /**
     * Off-axis variants 1 and 2 end in TOP, while 3 and 4 end in BOTTOM; each string keeps its
     * digit, e.g. ISOMETRIC_OFF_AXIS_3_BOTTOM maps to isometricOffAxis3Bottom.
     */
    ISOMETRIC_OFF_AXIS_1_LEFT, ISOMETRIC_OFF_AXIS_1_RIGHT, ISOMETRIC_OFF_AXIS_1_TOP,
    ISOMETRIC_OFF_AXIS_2_LEFT, ISOMETRIC_OFF_AXIS_2_RIGHT, ISOMETRIC_OFF_AXIS_2_TOP,
    ISOMETRIC_OFF_AXIS_3_LEFT, ISOMETRIC_OFF_AXIS_3_RIGHT, ISOMETRIC_OFF_AXIS_3_BOTTOM,
    ISOMETRIC_OFF_AXIS_4_LEFT, ISOMETRIC_OFF_AXIS_4_RIGHT, ISOMETRIC_OFF_AXIS_4_BOTTOM,
    // Oblique
    OBLIQUE_TOP_LEFT, OBLIQUE_TOP, OBLIQUE_TOP_RIGHT,
    /**
     * Unlike the legacy oblique group, this group has no front view, so no obliqueFront string is
     * parsed.
     */
    OBLIQUE_LEFT, OBLIQUE_RIGHT,
    OBLIQUE_BOTTOM_LEFT, OBLIQUE_BOTTOM, OBLIQUE_BOTTOM_RIGHT,
    // Perspective (simple)
    PERSPECTIVE_FRONT, PERSPECTIVE_LEFT, PERSPECTIVE_RIGHT,
    PERSPECTIVE_ABOVE, PERSPECTIVE_BELOW,
    PERSPECTIVE_ABOVE_LEFT_FACING, PERSPECTIVE_ABOVE_RIGHT_FACING,
    // Perspective (contrasting/heroic)
    PERSPECTIVE_CONTRASTING_LEFT_FACING, PERSPECTIVE_CONTRASTING_RIGHT_FACING,
    PERSPECTIVE_HEROIC_LEFT_FACING, PERSPECTIVE_HEROIC_RIGHT_FACING,
    PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING, PERSPECTIVE_HEROIC_EXTREME_RIGHT_FACING,
    // Perspective (relaxed)
    PERSPECTIVE_RELAXED, PERSPECTIVE_RELAXED_MODERATELY;

    /**
     * The when has no else branch, so the compiler rejects a new constant until it gets a string
     * here. Each string is the constant name in lower camel case, e.g.
     * PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING becomes perspectiveHeroicExtremeLeftFacing.
     */
    fun toOoxmlValue(): String = when (this) {
        LEGACY_OBLIQUE_TOP_LEFT -> "legacyObliqueTopLeft"
        LEGACY_OBLIQUE_TOP -> "legacyObliqueTop"
        LEGACY_OBLIQUE_TOP_RIGHT -> "legacyObliqueTopRight"
        LEGACY_OBLIQUE_LEFT -> "legacyObliqueLeft"
        LEGACY_OBLIQUE_FRONT -> "legacyObliqueFront"
        LEGACY_OBLIQUE_RIGHT -> "legacyObliqueRight"
        LEGACY_OBLIQUE_BOTTOM_LEFT -> "legacyObliqueBottomLeft"
        LEGACY_OBLIQUE_BOTTOM -> "legacyObliqueBottom"
        LEGACY_OBLIQUE_BOTTOM_RIGHT -> "legacyObliqueBottomRight"
        LEGACY_PERSPECTIVE_TOP_LEFT -> "legacyPerspectiveTopLeft"
        LEGACY_PERSPECTIVE_TOP -> "legacyPerspectiveTop"
        LEGACY_PERSPECTIVE_TOP_RIGHT -> "legacyPerspectiveTopRight"
        LEGACY_PERSPECTIVE_LEFT -> "legacyPerspectiveLeft"
        LEGACY_PERSPECTIVE_FRONT -> "legacyPerspectiveFront"
        LEGACY_PERSPECTIVE_RIGHT -> "legacyPerspectiveRight"
        LEGACY_PERSPECTIVE_BOTTOM_LEFT -> "legacyPerspectiveBottomLeft"
        LEGACY_PERSPECTIVE_BOTTOM -> "legacyPerspectiveBottom"
        LEGACY_PERSPECTIVE_BOTTOM_RIGHT -> "legacyPerspectiveBottomRight"
        ORTHOGRAPHIC_FRONT -> "orthographicFront"
        ISOMETRIC_TOP_UP -> "isometricTopUp"
        ISOMETRIC_TOP_DOWN -> "isometricTopDown"
        ISOMETRIC_BOTTOM_UP -> "isometricBottomUp"
        ISOMETRIC_BOTTOM_DOWN -> "isometricBottomDown"
        ISOMETRIC_LEFT_UP -> "isometricLeftUp"
        ISOMETRIC_LEFT_DOWN -> "isometricLeftDown"
        ISOMETRIC_RIGHT_UP -> "isometricRightUp"
        ISOMETRIC_RIGHT_DOWN -> "isometricRightDown"
        ISOMETRIC_OFF_AXIS_1_LEFT -> "isometricOffAxis1Left"
        ISOMETRIC_OFF_AXIS_1_RIGHT -> "isometricOffAxis1Right"
        ISOMETRIC_OFF_AXIS_1_TOP -> "isometricOffAxis1Top"
        ISOMETRIC_OFF_AXIS_2_LEFT -> "isometricOffAxis2Left"
        ISOMETRIC_OFF_AXIS_2_RIGHT -> "isometricOffAxis2Right"
        ISOMETRIC_OFF_AXIS_2_TOP -> "isometricOffAxis2Top"
        ISOMETRIC_OFF_AXIS_3_LEFT -> "isometricOffAxis3Left"
        ISOMETRIC_OFF_AXIS_3_RIGHT -> "isometricOffAxis3Right"
        ISOMETRIC_OFF_AXIS_3_BOTTOM -> "isometricOffAxis3Bottom"
        ISOMETRIC_OFF_AXIS_4_LEFT -> "isometricOffAxis4Left"
        ISOMETRIC_OFF_AXIS_4_RIGHT -> "isometricOffAxis4Right"
        ISOMETRIC_OFF_AXIS_4_BOTTOM -> "isometricOffAxis4Bottom"
        OBLIQUE_TOP_LEFT -> "obliqueTopLeft"
        OBLIQUE_TOP -> "obliqueTop"
        OBLIQUE_TOP_RIGHT -> "obliqueTopRight"
        OBLIQUE_LEFT -> "obliqueLeft"
        OBLIQUE_RIGHT -> "obliqueRight"
        OBLIQUE_BOTTOM_LEFT -> "obliqueBottomLeft"
        OBLIQUE_BOTTOM -> "obliqueBottom"
        OBLIQUE_BOTTOM_RIGHT -> "obliqueBottomRight"
        PERSPECTIVE_FRONT -> "perspectiveFront"
        PERSPECTIVE_LEFT -> "perspectiveLeft"
        PERSPECTIVE_RIGHT -> "perspectiveRight"
        PERSPECTIVE_ABOVE -> "perspectiveAbove"
        PERSPECTIVE_BELOW -> "perspectiveBelow"
        PERSPECTIVE_ABOVE_LEFT_FACING -> "perspectiveAboveLeftFacing"
        PERSPECTIVE_ABOVE_RIGHT_FACING -> "perspectiveAboveRightFacing"
        PERSPECTIVE_CONTRASTING_LEFT_FACING -> "perspectiveContrastingLeftFacing"
        PERSPECTIVE_CONTRASTING_RIGHT_FACING -> "perspectiveContrastingRightFacing"
        PERSPECTIVE_HEROIC_LEFT_FACING -> "perspectiveHeroicLeftFacing"
        PERSPECTIVE_HEROIC_RIGHT_FACING -> "perspectiveHeroicRightFacing"
        PERSPECTIVE_HEROIC_EXTREME_LEFT_FACING -> "perspectiveHeroicExtremeLeftFacing"
        PERSPECTIVE_HEROIC_EXTREME_RIGHT_FACING -> "perspectiveHeroicExtremeRightFacing"
        PERSPECTIVE_RELAXED -> "perspectiveRelaxed"
        PERSPECTIVE_RELAXED_MODERATELY -> "perspectiveRelaxedModerately"
    }

    companion object {
        /**
         * Built once, on the first fromOoxml call, from all entries. associateBy keeps the last
         * constant for a repeated key, so the strings above must stay distinct for every constant
         * to round-trip.
         */
        private val ooxmlMap: Map<String, CameraPreset> by lazy {
            entries.associateBy { it.toOoxmlValue() }
        }

        /**
         * Matching is exact and case-sensitive; a null argument or an unknown string such as
         * PerspectiveFront returns null instead of throwing, which leaves callers to pick a
         * default.
         */
        fun fromOoxml(value: String?): CameraPreset? =
            value?.let { ooxmlMap[it] }
    }
}
