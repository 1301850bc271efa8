/*
 * Decodes the font JSON into alternate and web font maps and resolves a name through them: the
 * name finds an alternate entry, whose fallback selects a web font, else null.
 */
package com.zoho.writer.conversion.fontModel

import com.zoho.writer.utils.fontJson

import java.util.Locale

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Fonts(
    val alternative_web_fonts: Map<String, AlternateFont>? = null,
    val web_fonts: Map<String, WebFont>? = null
) {
    companion object {
        /**
         * Parsed once, on the first lookup, then reused; malformed JSON makes that lookup throw.
         */
        private val fonts: Fonts by lazy {
            Json.decodeFromString(serializer(), fontJson)
        }


        // Resolves the web font named as fallback of the given alternate font, matching names case-insensitively.
        fun getAlternateWebFont(fontName: String): WebFont? {
            val fontName = fontName.lowercase(Locale.ROOT)
            // A null map counts as a miss; stored keys must already be lowercase to match.
            return if (fonts.alternative_web_fonts?.keys?.contains(fontName) ?: false) {
                fonts.alternative_web_fonts?.get(fontName)?.fallback?.let {
                    fonts.web_fonts?.get(it.lowercase(Locale.ROOT))
                } ?: run {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Each instance decodes the JSON again into its own copy, separate from the companion's.
     */
    val font by lazy {
        Json.decodeFromString(serializer(), fontJson)
    }

}
