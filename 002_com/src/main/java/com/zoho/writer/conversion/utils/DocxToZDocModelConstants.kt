/*
 * Holds shared string constants for the import, plus helpers that turn a stylesheet colour string
 * into a hex colour. msStyleSheetToHexColor handles functional rgb notation by calling parseRGB
 * and converting each component. Hex values pass through as they are, basic colour names map to
 * fixed hex codes, and any other text comes back lowercased.
 */
package com.zoho.writer.conversion.utils

object DocxToZDocModelConstants {
    const val POI_EXPORT = "1"
    const val ASPOSE_EXPORT = "2"
    const val MAIL_TO = "mailto"
    const val HTTP_SCHEMA = "http"
    const val URL_PREFIX = "www"

    /**
     * ConversionLogger puts this tag in front of messages at every level except info.
     */
    const val KMP_IMPORT_PREFIX = "KMP_Import_Docx"
    const val LIST = "LIST"
    const val STYLES = "DOCUMENT_STYLES"
    const val THEME = "THEME"
    const val HEADER = "HEADER"
    const val FOOTER = "FOOTER"
    const val SETTINGS = "SETTINGS"
    const val COMMENTS = "COMMENTS"
    const val TRACK_CHANGES = "TRACK_CHANGES"
    const val NOTES = "NOTES_ELEMENT"
    const val PAGE = "PAGE"
    const val PARAGRAPH = "PARAGRAPH"
    const val RUN = "RUN"
    const val TABLE = "TABLE"
    const val ROW = "ROW"
    const val CELL = "CELL"
    const val SECTION = "SECTION"
    const val IMAGE = "IMAGE"
    const val SHAPES = "SHAPES"
    const val WATERMARK = "WATERMARK"
    const val TEXTBOX = "TEXTBOX"
    const val EQUATION = "EQUATION"
    const val BORDERS = "BORDERS"
    const val FLOATING_POSITION = "FLOATING_POSITION"

    /**
     * An empty string falls back to black, "#000000".
     */
    fun msStyleSheetToHexColor(str: String): String {
        if (str.isEmpty()) return "#000000"
        else if (str.startsWith("rgb(")) {
            // Converts functional notation to hex, so "rgb(255,0,0)" becomes "#ff0000".
            val rgb = parseRGB(str)
            // Trimming absorbs spaces, so "rgb(0, 128, 255)" becomes "#0080ff". A component that
            // is not an integer, such as "50%", makes toInt throw.
            return rgb.joinToString("", "#") { it.trim().toInt().toString(16).padStart(2, '0') }
        } else if (str.startsWith("#")) {
            // Hex input comes back unchanged, so its letter case is kept, unlike the named colours
            // below.
            return str
        }
        // Names match regardless of case, and the result is lowercased, so "RED" gives "#ff0000".
        val pColor = when {
            str.equals("Black", true) ->
                "#000000"

            str.equals("Silver", true) ->
                "#C0C0C0"

            str.equals("Gray", true) ->
                "#808080"

            str.equals("White", true) ->
                "#FFFFFF"

            str.equals("Maroon", true) ->
                "#800000"

            str.equals("Red", true) ->
                "#FF0000"

            str.equals("Purple", true) ->
                "#800080"

            str.equals("Fuchsia", true) ->
                "#FF00FF"

            str.equals("Green", true) ->
                "#008000"

            str.equals("Lime", true) ->
                "#00FF00"

            str.equals("Olive", true) ->
                "#808000"

            str.equals("Yellow", true) ->
                "#FFFF00"

            str.equals("Navy", true) ->
                "#000080"

            str.equals("Blue", true) ->
                "#0000FF"

            str.equals("Teal", true) ->
                "#008080"

            str.equals("Aqua", true) ->
                "#00FFFF"

            str.equals("Orange", true) ->
                "#FF8000"
            
            else -> {
                // An unknown name comes back only lowercased, so "DarkBlue" becomes "darkblue".
                str
            }
        }.lowercase()

        return pColor
    }

    /**
     * The parts come back untrimmed and their number is not checked. For example, "rgb(1, 2, 3)"
     * gives ["1", " 2", " 3"], so callers must trim each part.
     */
    fun parseRGB(rgbString: String): List<String> {
        // Remove the "rgb(" and ")" parts to get just the numbers
        val cleanedString = rgbString.replace("rgb(", "").replace(")", "")

        // Split the string by comma
        val rgbList = cleanedString.split(",")

        return rgbList
    }

}
