/*
 * Turns a hex color string into rgb(r,g,b) text using the colormath RGB parser, and holds black
 * and white as constants in that same text form.
 */
package com.zoho.writer.utils

import com.github.ajalt.colormath.model.RGB

object ColorUtil {
    internal const val rgbBlack = "rgb(0,0,0)"
    internal const val rgbWhite = "rgb(255,255,255)"

    fun hexToRgb(hexColor: String): String {
        var rgbVal = rgbBlack
        try {
            rgbVal = RGB(hexColor).toRgbString()
        } catch (e: Exception) {
            // invalid hex values fall back to black
        }
        return rgbVal
    }
}
