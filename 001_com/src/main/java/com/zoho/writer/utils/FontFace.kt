/*
 * Builds CSS @font-face rules and font file URLs from a font name, a weight and an italic flag.
 * Each instance holds its own map of custom fonts, set from JSON or from a map, and its rules take
 * a single TrueType src from the matched variant's data. The companion resolves web fonts from two
 * lazily decoded catalogs and builds URLs from a CDN path held in shared static state, so
 * setFontCdnPath must be called before getFontFaceCss or getFontUrl reaches a known font. Both
 * paths fall back the same way when the exact variant key is missing, and the key that is found
 * sets the weight and style written into the rule.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class FontFace {

    /**
     * Stays null until a setter runs, and until then every lookup returns null or false. Lookups
     * lowercase the requested name, so only lowercase keys can ever match.
     */
    private var cusFont: Map<String, CustomFontDetails>? = null

    // Custom font details setup
    fun setCustomFontDetails(customFont: String) {
        cusFont = Json.decodeFromString<Map<String, CustomFontDetails>>(customFont)
    }

    fun setCustomFontDetails(customFonts: Map<String, CustomFontDetails>) {
        cusFont = customFonts
    }

    fun getCustomFontCss(fontName: String, fontWeight: Int = 400, isItalic: Boolean = false): String? {
        // Variant keys are the weight as text plus an "i" suffix for italic. For example, weight
        // 300 with italic looks up "300i".
        val fntDetails = cusFont?.get(fontName.lowercase()) ?: return null
        val fntName = fntDetails.previewName
        var variant = fontWeight.toString()
        var fWeight = fontWeight
        var fntVariant: Map<String, Map<String, String>>? = null
        var isItl = isItalic
        if (isItalic) {
            variant += "i"
        }
        fntVariant = fntDetails.variants.get(variant)

        if (fntVariant == null) {
            val fontDetails = getEquivalentCustomFontVariant(fntDetails, variant, isItl)
            // A fallback key such as "400i" keeps its first three characters as the weight and
            // sets the style to italic. A plain key such as "400" is parsed whole and sets the
            // style to normal. When no variant is found at all, the weight becomes 0.
            if (fontDetails != null && regex.containsMatchIn(fontDetails.key)) {
                fWeight = fontDetails.key.slice(IntRange(0, 2)).toInt()
                isItl = true
            } else {
                fWeight = fontDetails?.key?.toInt() ?: 0
                isItl = false
            }

            fntVariant = fontDetails?.value
        }

        val src =
            "url('" + fntVariant?.get("src")?.get("ttf") + "') format('TrueType')"

        val fntStyle = if (isItl) "italic" else "normal"
        return "@font-face{font-family:'" + fntName + "';" + "font-weight:" + fWeight + ";font-style:" + fntStyle + ";" + "src:" + src + ";}"
    }

    /**
     * Tries the steps in order and returns the first hit. First it looks for the non-italic key of
     * the same weight. Next it maps the weight to a bucket: 700 and above becomes "700", 400 to
     * 600 becomes "400", and anything else skips this step. It then tries that bucket's key, and
     * for italic requests the bucket's plain key. Last, it takes the first plain weight present in
     * the numbers order. For example, 600 italic with variants {"400", "700i"} misses "600",
     * "400i" and "700i", and resolves to "400".
     */
    private fun getEquivalentCustomFontVariant(
        fntDetails: CustomFontDetails,
        variant: String,
        isItalic: Boolean
    ): Map.Entry<String, Map<String, Map<String, String>>>? {
        getEquivalentNonItalicCustomVariant(fntDetails, variant)?.let { return it }

        // This assumes the variant has at least three characters, which holds for weights of 100
        // and up.
        val weightKey = variant.slice(IntRange(0, 2)).toIntOrNull()?.let { weight ->
            when {
                weight >= 700 -> "700"
                weight in regularRange -> "400"
                else -> null
            }
        }

        val targetKey = weightKey?.let { if (isItalic) "${it}i" else it }
        // This is only set for italic requests. Its first three characters are the bucket's plain
        // key, which the non-italic lookup then tries.
        val alternateKey = weightKey?.let { if (isItalic) "${it}i" else null }

        targetKey?.let { findCustomVariant(fntDetails, it) }
            ?.let { return it }

        alternateKey?.let { getEquivalentNonItalicCustomVariant(fntDetails, it) }
            ?.let { return it }

        // Only plain keys are tried here, so a font that has only italic variants yields null for
        // a non-italic request.
        return numbers
            .asSequence()
            .mapNotNull { findCustomVariant(fntDetails, it.toString()) }
            .firstOrNull()
    }

    private fun getEquivalentNonItalicCustomVariant(
        fntDetails: CustomFontDetails,
        variant: String
    ): Map.Entry<String, Map<String, Map<String, String>>>? {
        // Compares each key with the variant's first three characters, so the italic suffix is
        // dropped.
        return fntDetails.variants.entries.firstOrNull { it.key == variant.slice(IntRange(0, 2)) }
    }

    private fun findCustomVariant(
        fntDetails: CustomFontDetails,
        key: String
    ): Map.Entry<String, Map<String, Map<String, String>>>? {
        return fntDetails.variants.entries.firstOrNull { it.key == key }
    }

    fun isCustomFont(fontName: String): Boolean {
        return cusFont?.get(fontName.lowercase()) != null
    }

    companion object {

        /**
         * Decoded on first use. A malformed catalog string therefore fails at the first web-font
         * lookup, not at class load.
         */
        private val fonts: WebFont by lazy {
            Json.decodeFromString<WebFont>(getFontJson())
        }

        private val nonFcfonts: writerNonFcWebFont by lazy {
            Json.decodeFromString<writerNonFcWebFont>(getWriterDefaultNonFCWebFont())
        }

        // Regex for variant key that ends with 'i'
        private val regex: Regex by lazy { Regex(pattern = "i$") }

        private var fontCdnPath: String? = null

        /**
         * The last-resort search order: regular weight first, then lighter weights from 300 down,
         * then heavier weights from 500 up.
         */
        private val numbers: Array<Int> = arrayOf(400, 300, 200, 100, 500, 600, 700, 800, 900)

        // Weights that fall back to the 400 variant
        private val regularRange = setOf(400, 500, 600, 700)

        /**
         * The caller passes a lowercased name. The main catalog is checked first, and the non-FC
         * catalog is used only when the main catalog has no entry.
         */
        private fun getWebFont(fontName: String): AllWebFonts? {
            var webFont = fonts.web_fonts[fontName]
            if (webFont == null) {
                webFont = if (isWriterDefaultNonFCWebFont(fontName)) {
                    nonFcfonts.webfont[fontName.lowercase()]
                } else {
                    null
                }
            }
            return webFont
        }

        private fun getFontFace(fontName: String, fontWeight: Int, isItalic: Boolean): FontCss? {
            var fntWeight = fontWeight
            var isItl = isItalic
            val webFont = getWebFont(fontName.lowercase()) ?: return null
            val reqFont = webFont
            var fontVariant = fntWeight.toString()
            var dirName: String? = null
            if (isItalic) {
                fontVariant += "i"
            }
            dirName = reqFont.directory_name[fontVariant]

            if (dirName == null) {
                // This mirrors the custom-font fallback, but matches against the catalog's
                // directory_name map, whose values are directory names.
                val fontDetails = getEquivalentVariant(reqFont.directory_name, fontVariant, isItl)
                if (fontDetails != null && regex.containsMatchIn(fontDetails.key)) {
                    fntWeight = fontDetails.key.slice(IntRange(0, 2)).toInt()
                    isItl = true

                } else {
                    fntWeight = fontDetails?.key?.toInt() ?: 0
                    isItl = false
                }

                dirName = fontDetails?.value
            }
            val wfUrl = dirName?.let { staticUrl(it, fontName) }
            val fntStyle = if (isItl) "italic" else "normal"
            // mapOf keeps insertion order, so the CSS src lists woff, then woff2, then ttf. All
            // three formats share one path prefix.
            val webUrl = mapOf(
                "woff" to "$wfUrl.woff",
                "woff2" to "$wfUrl.woff2",
                "ttf" to "$wfUrl.ttf"
            )
            return FontCss(
                fontFamily = reqFont.font_name,
                fontWeight = fntWeight,
                fontStyle = fntStyle,
                url = webUrl
            )
        }

        /**
         * Returns the font static-URL prefix for [dirName].
         *
         * Writer's default non-FC (PUVI) fonts live under the "zohofonts/zohopuvi/4.0"
         * directory of the font CDN path; all other web fonts live under "webfonts".
         */
        private fun staticUrl(dirName: String, fontName: String): String {
            // Fails loudly instead of building a relative URL. This is reached only after a font
            // and a directory have been resolved.
            if (fontCdnPath == null) {
                throw IllegalArgumentException("Font CDN path is not set. Please call FontFace.setFontCdnPath() before using font methods.")
            }
            return if (isWriterDefaultNonFCWebFont(fontName)) {
                fontCdnPath + "/zohofonts/zohopuvi/4.0/" + dirName
            } else {
                fontCdnPath + "/webfonts/" + dirName + "/font"
            }
        }

        /**
         * Returns true if [fontName] is a writer default non-FC (PUVI) web font.
         */
        private fun isWriterDefaultNonFCWebFont(fontName: String) =
            nonFcfonts.webfont[fontName.lowercase()] != null

        fun getFontFaceCss(fontName: String, fontWeight: Int = 400, isItalic: Boolean = false): String {
            val fontFace = getFontFace(fontName, fontWeight, isItalic) ?: return ""
            var localStr = ""
            var comma = ""
            // For example, this yields "url('P.woff') format('woff'),url('P.woff2')
            // format('woff2'),url('P.ttf') format('ttf')", where P is the prefix returned by
            // staticUrl.
            for ((key, value) in fontFace.url) {
                localStr += comma + "url(" + "'" + value + "')" + " format" + "('" + key + "')"
                comma = ","
            }
            // An unknown font returns an empty string rather than null, unlike getFontUrl.
            return "@font-face{font-family:'" + fontFace.fontFamily + "';font-weight:" + fontFace.fontWeight + ";font-style:" + fontFace.fontStyle + ";src:" + localStr + ";}"
        }

        fun isWebFont(fontName: String): Boolean = getWebFont(fontName.lowercase()) != null

        /**
         * This writes shared companion state, so the path applies to every caller until it is set
         * again. The path is used as given, with no trailing-slash handling.
         */
        fun setFontCdnPath(cdnPath: String) {
            if (cdnPath.isBlank()) {
                throw IllegalArgumentException("Font CDN path cannot be blank")
            }
            fontCdnPath = cdnPath
        }

        fun getFontUrl(
            fontName: String,
            fontWeight: Int = 400,
            isItalic: Boolean = false,
            type: String = "ttf"
        ): String? {
            // The type is checked before the font lookup, so an invalid type throws even when the
            // font is unknown.
            val supportedTypes = setOf("ttf", "woff", "woff2")
            if (type !in supportedTypes) {
                throw IllegalArgumentException("Invalid font type '$type'. Supported types are: ${supportedTypes.joinToString(", ")}")
            }
            val fntCss = getFontFace(fontName, fontWeight, isItalic) ?: return null
            // The returned URL reflects the fallback variant when the requested weight or style is
            // missing from the catalog.
            return fntCss.url[type]
        }

        private fun getEquivalentVariant(
            webFontDir: Map<String, String>,
            variant: String,
            isItalic: Boolean
        ): Map.Entry<String, String>? {
            getEquivalentNonItalicVariant(webFontDir, variant)?.let { return it }

            val weightKey = variant.slice(IntRange(0, 2)).toIntOrNull()?.let { weight ->
                when {
                    weight >= 700 -> "700"
                    weight in regularRange -> "400"
                    else -> null
                }
            }

            val targetKey = weightKey?.let { if (isItalic) "${it}i" else it }
            val alternateKey = weightKey?.let { if (isItalic) "${it}i" else null }

            targetKey?.let { findWebVariant(webFontDir, it) }?.let { return it }
            alternateKey?.let { getEquivalentNonItalicVariant(webFontDir, it) }?.let { return it }

            return numbers
                .asSequence()
                .mapNotNull { findWebVariant(webFontDir, it.toString()) }
                .firstOrNull()
        }

        private fun getEquivalentNonItalicVariant(
            webFontDir: Map<String, String>,
            variant: String
        ): Map.Entry<String, String>? {
            return webFontDir.entries.firstOrNull { it.key == variant.slice(IntRange(0, 2)) }
        }

        private fun findWebVariant(webFontDir: Map<String, String>, key: String): Map.Entry<String, String>? {
            return webFontDir.entries.firstOrNull { it.key == key }
        }
    }
}
