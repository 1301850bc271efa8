/*
 * Singleton that, on first access, asks one shared SkikoFontManager for Roboto at weights 400 and
 * 700, each upright and italic. It caches every typeface found in DEFAULT_FONTS.
 */
package com.zoho.writer.utils

import com.zoho.writer.canvas.SkikoFontManager
import com.zoho.writer.ds.ZWMap
import org.jetbrains.skia.FontSlant
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.Typeface

object FontResourceProvider {

    val skikoFontManager = SkikoFontManager()

    /**
     * Must stay below skikoFontManager, because property initializers run in order and
     * addDefaultFonts reads it.
     */
    val DEFAULT_FONTS: ZWMap<String, Typeface> = addDefaultFonts()

    // Loads Roboto in regular/bold weights and upright/italic slants, keyed by "family,weight,style"
    private fun addDefaultFonts(): ZWMap<String, Typeface> {
        val weights: List<Int> = listOf(400, 700)
        val styles: List<String> = listOf("regular", "italic")
        val family = "Roboto"
        var typeface: Typeface
        var defaultFonts: ZWMap<String, Typeface> = ZWMap()
        for (i in weights.indices) {
            for (j in styles.indices) {
                // Width 5 is Skia's normal width, so only weight and slant vary across the four
                // requests.
                typeface = skikoFontManager.matchFamilyStyleWithFallback(family, FontStyle(weights[i], 5, if (styles[j] == "italic") {
                    FontSlant.ITALIC
                } else {
                    FontSlant.UPRIGHT
                })) ?: continue
                defaultFonts.put("${family},${weights[i]},${styles[j]}", typeface)
            }
        }
        return defaultFonts
    }

}
