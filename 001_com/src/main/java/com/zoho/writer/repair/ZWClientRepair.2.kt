package com.zoho.writer.repair

import com.zoho.writer.utils.Utils

@Suppress("UNCHECKED_CAST")
class ZWClientRepair (
    val docString: String,
    val timezone: String = "America/Los_Angeles",
    val unsupportedFeatures: UnsupportedFeaturesData?= null,
) {

    /**
     * The document must be a JSON object whose content is a string and whose styles is a list;
     * otherwise these casts throw. Defaults may be absent.
     */
    var doc: MutableMap<String, Any> = korLibsJson.parse(docString) as MutableMap<String, Any>
    var content: String = doc["content"] as String

    var formats: MutableList<MutableMap<String, Any>?> = doc["styles"] as MutableList<MutableMap<String, Any>?>

    var defaults: MutableMap<String, Any>? = doc["defaults"] as MutableMap<String, Any>?

    // Writer theme colour names mapped to Show theme colour slots
    var writerShowThemeMap: Map<String, String> = mapOf(
        "zwaccent1" to "A1",
        "zwaccent2" to "A2",
        "zwaccent3" to "A3",
        "zwaccent4" to "A4",
        "zwaccent5" to "A5",
        "zwaccent6" to "A6",
        "zwlight1" to "BG1",
        "zwlight2" to "BG2",
        "zwdark1" to "TX1",
        "zwdark2" to "TX2"
    )

    private val tableStructureRegex: Regex = Regex("[\u0012\u0010\u0011]")

    val bodyFormat: MutableMap<String, Any>? get() = defaults

    fun setFormatAt(idx: Int, format: MutableMap<String, Any>?){
        // Replaces the entry in place, and null is allowed. idx must already lie inside the list.
        formats[idx] = format
    }

    fun getChartAt(idx: Int): Char{
        return content[idx]
    }
    fun getParaStyleInfo(bodyFormat: MutableMap<String, Any>?, hd: String): Any?{
        val style = getAsMap(bodyFormat, "styles")
        val para = getAsMap(style, "para")
        return para?.get("h$hd")
    }

    fun getShowThemeObject(colorObject: MutableMap<String, Any>?, bodyFormat: MutableMap<String, Any>?): MutableMap<String, Any>? {
        if(colorObject?.get("zwtheme") != null){
            var fill = getAsMap(colorObject, "theme")?.get("fill")
            // Fill takes precedence over sfill. If both are missing, fillVal becomes the text
            // "null".
            if(fill == null){
                fill = getAsMap(colorObject, "theme")?.get("sfill")
            }
            val fillVal = fill.toString()
            var theme = fillVal
            var shadeL: Int? = null
            var tint: Int? = null
            // Theme values carry a shade ("name*value") or a tint ("name/value")
            if(fillVal.indexOf("*") > -1){
                theme = fillVal.split("*")[0]
                // The part after the marker must parse as an integer, or toInt throws.
                shadeL = fillVal.split("*")[1].toInt()
            }
            else if(fillVal.indexOf("/") > -1){
                theme = fillVal.split("/")[0]
                tint = fillVal.split("/")[1].toInt()
            }
            var luminance: MutableList<MutableMap<String, Any>> = mutableListOf()
            if(shadeL != null){
                val shadeVal = shadeL/100
                luminance = mutableListOf(mutableMapOf("mode" to "MODIFY", "value" to shadeVal))
            }
            else if(tint != null){
                val tintVal = tint/100
                luminance = mutableListOf(
                    mutableMapOf("mode" to "MODIFY", "value" to tintVal),
                    mutableMapOf("mode" to "MODIFY",  "value" to 1 - tintVal),
                )
            }
            // Names outside writerShowThemeMap are kept as the type unchanged.
            colorObject?.set("type", writerShowThemeMap[theme] ?: theme)
            val colorVal = Utils.getColorValFromRefString(fillVal)
            val rgbAry = getRGBArray(colorVal)
            colorObject?.set("rgb", convertToShapeRGBArray(rgbAry) as Any)

            // Luminance is stored only when tweaks.hsl already exists; nothing is created for it.
            getAsMap(colorObject, "tweaks")?.let { getAsMap(it, "hsl") }?.put("luminance", luminance)
            // Dropping the marker means a later call takes a non-theme branch for this object.
            colorObject?.remove("zwtheme")
        } else if(bodyFormat?.get("conversion") != null){
            val rgbAry = colorObject?.get("rgb")?.let { convertToShapeRGBArray(it) }
            colorObject?.set("rgb", rgbAry as Any)
            colorObject?.set("type", "CUSTOM")
        } else {
            val rgbAry = colorObject?.get("rgb")?.let { convertToShapeRGBArray(it) }
            colorObject?.set("rgb", rgbAry as Any)
        }
        return colorObject
    }

    fun convertToShapeRGBArray(input: Any): MutableList<Int>? {
        // For a map, channel order follows the map's value order. Any other input yields null.
        val list = when (input) {
            is List<*> -> input
            is Map<*, *> -> input.values
            else -> null
        }
        // Entries that are neither Int nor numeric strings are dropped, so fewer than three
        // channels may remain.
        return list?.mapNotNull {
            when (it) {
                is Int -> it
                is String -> it.toIntOrNull()
                else -> null
            }
        }?.toMutableList()
    }

    private fun getRGBArrayFromString(color: String): MutableList<Int> {
        val numberRegex = "\\d+".toRegex()
        // Each run of digits becomes one value, e.g. "rgb(10, 20, 30)" gives [10, 20, 30].
        return numberRegex.findAll(color).map { it.value.toInt() }.toMutableList()
    }

    // Missing channels are filled with 255; colours that are not rgb/rgba become white
    fun getRGBArray(color: String): List<Int> {
        var matcedString: String? = null

        // rgba is tested first because every "rgba" string also contains "rgb".
        if (color.contains("rgba")) {
            matcedString = "rgba"
        } else if (color.contains("rgb")) {
            matcedString = "rgb"
        }

        if (matcedString != null) {
            val colorList = getRGBArrayFromString(color)
            // The target size is the keyword length: rgb pads to 3, rgba to 4. For example,
            // "rgba(1,2,3)" becomes [1, 2, 3, 255].
            while (colorList.size < matcedString.length) {
                colorList.add(255)
            }
            return colorList
        }
        return mutableListOf(255, 255, 255)
    }

}
