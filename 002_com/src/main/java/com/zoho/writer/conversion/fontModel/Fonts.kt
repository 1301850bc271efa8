/*
 * Decodes a JSON font catalogue into maps of alternative fonts and web fonts, then answers lookups
 * against them. getFonts decodes the JSON again on every call, so no state is kept between
 * lookups.
 */
package com.zoho.writer.conversion.fontModel

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Fonts(
    val alternative_web_fonts: Map<String, AlternateFont>,
    val web_fonts: Map<String, WebFont>
) {
    companion object {
        private fun getFonts(): Fonts {
            return Json.decodeFromString(getFontJson())
        }
        private fun getAlternateWebFonts(): Map<String, AlternateFont> {
            return getFonts().alternative_web_fonts;
        }

        /**
         * The lowercased name finds an alternative entry, whose lowercased fallback is the
         * web-font key; a miss at either step returns null.
         */
        fun getAlternateWebFont(fontName: String): WebFont? {
            getFonts().alternative_web_fonts.keys.contains(fontName.lowercase())
            return getFonts().alternative_web_fonts[fontName.lowercase()]?.fallback?.lowercase()?.let {
                getFonts().web_fonts[it]
            }
        }

        /**
         * The key is matched exactly, with no lowercasing.
         */
        fun getWebFont(fontName: String): WebFont?{
            return getFonts().web_fonts[fontName];
        }
    }
}
