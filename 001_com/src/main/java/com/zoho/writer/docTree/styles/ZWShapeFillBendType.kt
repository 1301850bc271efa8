/*
 * Enumerates fill mode names such as MULTIPLY and SCREEN; each constant carries an upper-case
 * string value separate from its Kotlin name.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeFillBendType(val value: String) {
    Normal("NORMAL"),
    Multiply("MULTIPLY"),
    Screen("SCREEN"),
    Overlay("OVERLAY"),
    Darken("DARKEN"),
    Lighten("LIGHTEN"),
    /**
     * Multi-word constants map to underscore-separated values, for example ColorDodge to
     * COLOR_DODGE.
     */
    ColorDodge("COLOR_DODGE"),
    ColorBurn("COLOR_BURN"),
    SoftLight("SOFT_LIGHT"),
    HardLight("HARD_LIGHT"),
    Difference("DIFFERENCE"),
    Exclusion("EXCLUSION"),
    Hue("HUE"),
    Saturation("SATURATION"),
    Color("COLOR"),
    Luminosity("LUMINOSITY")
}
