/*
 * Enumerates sixteen stroke blend modes, each pairing a Kotlin name with an uppercase code held in
 * value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

/**
 * The entries have no SerialName of their own, so kotlinx serialization writes entry names such as
 * Color_Dodge, not the value strings.
 */
@SerialName("blend")
enum class ZWShapeStrokeBlend(val value: String) {
    Normal("NORMAL"),
    Multiply("MULTIPLY"),
    Screen("SCREEN"),
    Overlay("OVERLAY"),
    Darken("DARKEN"),
    Lighten("LIGHTEN"),
    Color_Dodge("COLOR_DODGE"),
    Color_Burn("COLOR_BURN"),
    Soft_Light("SOFT_LIGHT"),
    Hard_Light("HARD_LIGHT"),
    Difference("DIFFERENCE"),
    Exclusion("EXCLUSION"),
    Hue("HUE"),
    Saturation("SATURATION"),
    Color("COLOR"),
    Luminosity("LUMINOSITY"),
}
