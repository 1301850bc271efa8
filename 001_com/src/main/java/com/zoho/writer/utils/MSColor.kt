/*
 * Converts a color given as hex and/or theme name, plus optional shade and tint, into one color
 * string. A theme name replaces the hex result, then shade and tint are appended.
 */
package com.zoho.writer.utils

import com.github.ajalt.colormath.model.RGB

data class MSColor(
    val hexColor: String? = null,
    val themeName: String? = null,
    val themeShade: String? = null,
    val themeTint: String? = null
) {
    fun toZWColor(): String {
        var zwColor = RGB("#000000").toRgbString()
        hexColor?.let {
            zwColor = when {
                it == "auto" -> zwColor
                // A hex value longer than seven characters keeps only its first seven before
                // parsing.
                it.length > 7 -> RGB(it.substring(0, 7)).toRgbString()
                else -> RGB(it).toRgbString()
            }
        }
        themeName?.let {
            zwColor = when (it) {
                "text1" -> "zwdark1"
                "text2" -> "zwdark2"
                "hyperlink" -> "zwhlink"
                "background1" -> "zwlight1"
                "background2" -> "zwlight2"
                else -> "zw$it"
            }
        }
        // The shade is appended as "*n" and the tint as "/n", where n is the result of
        // hexToDecimal.
        themeShade?.let {
            zwColor += "*${it.hexToDecimal()}"
        }
        themeTint?.let {
            zwColor += "/${it.hexToDecimal()}"
        }

        return zwColor
    }
}
