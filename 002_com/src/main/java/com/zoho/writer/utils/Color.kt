/*
 * Builds one color string, either rgb(r,g,b) from a hex value or a zw-prefixed theme name, then
 * appends shade after * and tint after /; a theme name replaces any hex result.
 */
package com.zoho.writer.utils

import com.github.ajalt.colormath.model.RGB

data class Color(
    val hexColor: String? = null,
    val themeName: String? = null,
    val themeShade: String? = null,
    val themeTint: String? = null
) {

    fun toZWColor(): String {
        var zwColor = RGB("#000000").toRgbString()
        hexColor?.let {
            // A hex of "auto" keeps black, and a hex longer than seven characters is cut to its
            // leading #rrggbb.
            zwColor = if (hexColor == "auto") zwColor
                else when {
                    it.length > 7 -> RGB(it.substring(0, 7)).toRgbString()
                    else -> RGB(it).toRgbString()
                }
        }
        themeName?.let {
            zwColor = "zw" + when (it) {
                "text1"  -> "dark1"
                "text2" -> "dark2"
                "hyperlink" -> "hlink"
                "background1" -> "light1"
                "background2" -> "light2"
                else -> it
            }
        }

        themeShade?.let {
            // Shade "80" gives 128/255*100 ≈ 50.2, which rounds to 50, so "*50" is appended.
            zwColor+= "*" + it.hexToDecimal()
        }

        themeTint?.let {
            zwColor+= "/" + it.hexToDecimal()
        }

        return zwColor
    }
}
