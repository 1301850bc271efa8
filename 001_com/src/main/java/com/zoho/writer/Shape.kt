/*
 * Rewrites shape data maps in place so that theme references become concrete values.
 * applyThemeToRGB walks a shape and its nested shapes and finds solid fill and stroke colors
 * through getShapeFillObj. It passes each color to updateTheme, which turns it into an rgb integer
 * list, and it swaps theme font placeholders for real font names.
 */
package com.zoho.writer

import com.zoho.writer.constants.WRITER_SHOW_THEME
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.utils.Utils
import com.zoho.writer.utils.ZWColorUtils

object Shape {

    // Utility functions
    fun getShapeFillObj(data: Map<String, Any>, key: String): Map<String, Any?>? {
        // The stroke key reads props.stroke.fill and any other key reads props.fill; a value that
        // is not a map yields null.
        return if (key == "stroke") {
            val props = data["props"] as MutableMap<String, Any>?
            val strokeObj = props?.get("stroke") as MutableMap<String, Any>?
            val fillObj = strokeObj?.get("fill")
            fillObj as? Map<String, Any?>
        } else {
            val props = data["props"] as MutableMap<String, Any>?
            val fillObj = props?.get("fill")
            fillObj as? Map<String, Any?>
        }
    }

    fun getRGBArray(color: String): List<Int> {
        if (color.isBlank()) return listOf()
        var richColor = if (color.contains("rgba")) ZWColorUtils.rgbaToRgb(color) else color
        // The character class strips the letters r, g and b, parentheses and spaces, so "rgb(10,
        // 20, 30)" becomes "10,20,30" and then [10, 20, 30]; any other leftover text makes toInt
        // throw.
        richColor = richColor.replace(Regex("[rgb() ]"), "")
        return richColor.split(",").map { it.toInt() }
    }

    fun updateTheme(colorObj: MutableMap<String, Any>, theme: ZWTheme) {
        val strColorArr: List<Int> = if (colorObj["type"] != "CUSTOM") {
            // A type missing from WRITER_SHOW_THEME gives an empty reference name.
            var themeName = WRITER_SHOW_THEME[colorObj["type"] as String] ?: ""
            
            // Handle luminance tweaks
            val hsl = (colorObj["tweaks"] as? Map<String, Any?>)?.get("hsl") as? Map<String, Any?>
            val luminance = hsl?.get("luminance") as? List<Map<String, Any?>>
            
            if (luminance != null) {
                // Two luminance entries append a slash and one appends an asterisk, each followed
                // by the first entry's value times 100, truncated: 0.75 gives "/75" or "*75"; any
                // other size adds nothing.
                when (luminance.size) {
                    2 -> themeName += "/" + ((luminance[0]["value"] as Number).toDouble() * 100).toInt()
                    1 -> themeName += "*" + ((luminance[0]["value"] as Number).toDouble() * 100).toInt()
                }
            }
            
            val strColorVal = Utils.getColorValFromRefString(themeName, theme)
            getRGBArray(strColorVal)
        } else {
            (colorObj["rgb"] as? List<Number>)?.map { it.toInt() } ?: listOf(0, 0, 0)
        }
        // Replaces any earlier rgb entry, so the caller's map changes in place.
        colorObj["rgb"] = strColorArr
    }

    // Main theme application function
    fun applyThemeToRGB(theme: ZWTheme, data: MutableMap<String, Any>): MutableMap<String, Any> {
        // Handle inner shapes recursively
        (data["shapes"] as? MutableList<MutableMap<String, Any>>)?.let { innerShapes ->
            for (i in innerShapes.indices) {
                // Nested shapes are updated first, each recursively, before this shape's own
                // colors.
                applyThemeToRGB(theme, innerShapes[i])
            }
        }

        // Handle fill color
        val fillObj = getShapeFillObj(data, "fill")
        if (fillObj?.get("type") == "SOLID") {
            val solidObj = fillObj["solid"] as? Map<String, Any?>
            // A solid fill without a color map returns at once, leaving the stroke and text
            // unchanged.
            val colorObj = (solidObj?.get("color") as? MutableMap<String, Any>) ?: return data
            updateTheme(colorObj, theme)
        }

        // Handle stroke color
        val strokeObj = getShapeFillObj(data, "stroke")
        if (strokeObj?.get("type") == "SOLID") {
            val solidObj = strokeObj["solid"] as? Map<String, Any?>
            val colorObj = (solidObj?.get("color") as? MutableMap<String, Any>) ?: return data
            updateTheme(colorObj, theme)
        }

        // Handle text portions
        val textBody = data["textBody"] as? Map<String, Any?>
        val paras = textBody?.get("paras") as? List<Map<String, Any?>> ?: return data
        
        for (para in paras) {
            val portions = para["portions"] as? List<Map<String, Any?>>
            portions?.forEach { portion: Map<String, Any?> ->
                val props = portion["props"] as? MutableMap<String, Any>
                val font = props?.get("font") as? MutableMap<String, Any>
                val fontFamily = font?.get("fontFamily") as? MutableMap<String, Any>
                val fontTheme = fontFamily?.get("theme") as? Map<String, Any?>
                // A theme fname wins over the plain name; zwminor and zwmajor map to the theme's
                // minor and major Latin fonts, and other names pass through.
                val themeName = fontTheme?.get("fname") as? String ?: fontFamily?.get("name") as? String
                val themeToFontName = when (themeName) {
                    "zwminor" -> theme.font.minor.latin
                    "zwmajor" -> theme.font.major.latin
                    else -> themeName
                }
                // A missing name is stored as an empty string; portions without a fontFamily map
                // are skipped.
                fontFamily?.set("name", themeToFontName ?: "")
            }
        }
        
        return data
    }
}
