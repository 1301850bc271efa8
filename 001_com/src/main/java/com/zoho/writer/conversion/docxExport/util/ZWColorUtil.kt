package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.docxExport.MSConstant.THEME
import com.zoho.writer.conversion.mswModel.word.MSBackground
import com.zoho.writer.conversion.mswModel.word.MSColor
import com.zoho.writer.conversion.mswModel.word.MSShd
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

class ZWColorUtil(zwDefaultBodyFormat: ZWDefaults) {
    var zwDefaultBody: ZWDefaults = zwDefaultBodyFormat
    var zwDefaultsTheme: ZWTheme = zwDefaultBody.theme
    var exportUtil: ExportUtil = ExportUtil()

    /**
     * Convert ZW color to MSShd. [color] is the color which need to convert. MSShd is created for rgb and theme color also.
     */
    fun convertToMSShd(color: String): MSShd {
        // Any value containing "none" or "transparent", or an empty value, becomes "auto".
        return if (!color.contains("none") && !color.contains("transparent") && color.isNotEmpty()) {
            val hex = resolveColorToHex(color)
            if (!color.startsWith("zw")) {
                MSShd(hex)
            } else {
                parseZWThemeColor(color)
            }
        } else {
            MSShd("auto")
        }
    }

    /**
     * Convert ZW color to MSColor. [color] is the color which need to convert. MSColor is created for rgb and theme color also.
     */
    fun convertToMSColor(color: String): MSColor {
        val hex = resolveColorToHex(color)
        return if (!color.startsWith("zw")) {
            MSColor(hex)
        } else {
            parseZWThemeColor(color)
        }
    }

    /**
     * Convert ZW color to MSBackground. [color] is the color which need to convert. MSBackground is created for rgb and theme color.
     */
    fun convertToMSBackground(color: String): MSBackground {
        val hex = resolveColorToHex(color)
        return if (!color.startsWith("zw")) {
            MSBackground(hex)
        } else {
            parseZWThemeColor(color)
        }
    }

    /**
     * Parse ZW theme color and create MS color. [color] is the theme color which need to parse to create MS color.
     */
    private inline fun <reified T> parseZWThemeColor(color: String): T {
        val col = exportUtil.removeZW(color)
        // "/" is tested first, so a value containing both separators is split on "/".
        val separator = if (col.contains("/")) "/" else if (col.contains("*")) "*" else null
        var themeColor: String? = null
        var tint: String? = null
        var shade: String? = null
        var hexFill: String? = null

        if (separator == null) {
            themeColor = convertToMSThemeName(col)
            hexFill = getMSFill(col)
        } else {
            // With a separator present, the text after it must parse as an integer or toInt
            // throws.
            val list = col.split(separator)
            val writerTheme = list[0]
            val percentStr = list[1]

            themeColor = convertToMSThemeName(writerTheme)

            // The percentage is rescaled to 0–255 before hex conversion, e.g. "accent1/40" gives
            // 40 * 255 / 100 = 102 (integer division), written as "66".
            val percentHex = decToHex((percentStr.toInt() * 255) / 100).uppercase()

            // "/" marks a tint and "*" a shade; only one of the two is ever set, and both stay
            // null when there is no separator.
            tint = if (separator == "/") percentHex else null
            shade = if (separator == "*") percentHex else null

            hexFill = getMSFill(writerTheme)
        }

        // T picks the model type; any T other than MSShd or MSBackground builds an MSColor, so the
        // cast only holds for these three types.
        return when (T::class) {
            MSShd::class -> MSShd(hexFill, msThemeFill = themeColor, msThemeFillTint = tint, msThemeFillShade = shade) as T
            MSBackground::class -> MSBackground(hexFill, themeColor, tint, shade) as T
            else -> MSColor(hexFill, themeColor, tint, shade) as T
        }
    }

    /**
     * Get the color based on the ms theme fill.[msThemeFill] is MS theme fill.
     */
    fun getMSFill(msThemeFill: String): String {
        val exportUtil = ExportUtil()
        // The hyperlink entries use !!, so they throw if the theme leaves them unset; an unknown
        // name yields "".
        return when (msThemeFill) {
            "accent1" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.accent1)
            "accent2" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.accent2)
            "accent3" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.accent3)
            "accent4" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.accent4)
            "accent5" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.accent5)
            "accent6" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.accent6)
            "light1" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.light1)
            "light2" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.light2)
            "followedHyperlink", "folHlink" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.folHlink!!)
            "dark1" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.dark1)
            "dark2" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.dark2)
            "hlink" -> exportUtil.convertRGBToHex(zwDefaultsTheme.color.hlink!!)
            else -> ""
        }
    }

    /**
     * Resolve the color to hex. [color] is the RGB,RGBA or ZW color has to be converted to hex.
     */
    fun resolveColorToHex(color: String): String {
        return when {
            color.startsWith("rgb") -> {
                if (color.startsWith("rgba")) {
                    val alpha = getAlpha(color)
                    // Only an alpha that parses to 0 maps to "auto"; any other alpha is ignored
                    // and the RGB part is converted.
                    if (alpha == 0) return "auto"
                }
                exportUtil.convertRGBToHex(color)
            }

            // A plain hex value, with or without "#", is returned without the "#".
            getHexIfValid(color) != null -> getHexIfValid(color)!!
            color.startsWith("zw") -> {
                val col = exportUtil.removeZW(color)
                // Only the theme name before "/" or "*" is used, so the returned hex ignores any
                // tint or shade.
                val themeColor = col.split("/", "*")[0]
                getMSFill(themeColor)
            }

            else -> color
        }
    }

    /**
     * Convert decimal to hex. [decimal] is the decimal value
     */
    private fun decToHex(decimal: Int): String {
        // Convert the integer to a hexadecimal string
        return decimal.toString(16)
    }

    /**
     * Check whether the color is valid hex or not based on that return the hex value. [color] is the color need to validate.
     */
    private fun getHexIfValid(color: String): String? {
        return color.removePrefix("#").takeIf { THEME.HEX_COLOR_REGEX.matches(it) }
    }

    /**
     * Get alpha RGB value.[color] is the RGBA color.
     */
    private fun getAlpha(color: String): Int {
        val pattern = Regex("[^0-9,]+")
        val rgbValue = pattern.replace(color, "")
        val rgbArray = rgbValue.split(",")
        // Every character except digits and commas is dropped, and the fourth comma field is read
        // as an integer; fewer than four fields throws.
        return rgbArray[3].toInt();
    }

    /**
     * Map the ZW theme to MS theme
     * [zwThemeName] the zoho writer theme which needs to be map.
     * @return Return the MS theme value based on the provided zw theme.
     */
    private fun convertToMSThemeName(zwThemeName: String): String {
        // Matching is by substring, so the first matching branch wins; dark and light names map to
        // MS text and background names.
        return when {
            zwThemeName.contains("accent1") -> "accent1"
            zwThemeName.contains("accent2") -> "accent2"
            zwThemeName.contains("accent3") -> "accent3"
            zwThemeName.contains("accent4") -> "accent4"
            zwThemeName.contains("accent5") -> "accent5"
            zwThemeName.contains("accent6") -> "accent6"
            zwThemeName.contains("dark1") -> "text1"
            zwThemeName.contains("dark2") -> "text2"
            zwThemeName.contains("light1") -> "background1"
            zwThemeName.contains("light2") -> "background2"
            zwThemeName.contains("hlink") -> "hyperlink"
            zwThemeName.contains("folHlink") -> "followedHyperlink"
            else -> ""
        }
    }

}
