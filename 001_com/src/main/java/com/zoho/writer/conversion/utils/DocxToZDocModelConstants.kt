/*
 * Holds string constants for the DOCX conversion code and turns stylesheet color text into a hex
 * color string. msStyleSheetToHexColor tests four input shapes in order: empty text, rgb(...) text
 * split by parseRGB, text already starting with '#', and a color name matched ignoring case. The
 * object keeps no state, so calls can come in any order.
 */
package com.zoho.writer.conversion.utils

object DocxToZDocModelConstants {
    const val POI_EXPORT = "1"
    const val ASPOSE_EXPORT = "2"
    const val MAIL_TO = "mailto"
    const val HTTP_SCHEMA = "http"
    const val URL_PREFIX = "www"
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
    const val CAPTIONS = "CAPTIONS"
    const val CROSSREFERENCE = "CROSSREFERENCE"
    const val CUSTOM_SHAPES = "CUSTOM_SHAPES"
    const val DROPCAP = "DROPCAP"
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
    const val FILLABLE_FIELD = "FILLABLE_FIELD"
    const val TOF = "TOF"
    const val GROUP_SHAPE = "GROUP_SHAPE"
    const val BORDERS = "BORDERS"
    const val FLOATING_POSITION = "FLOATING_POSITION"
    /**
     * Empty input falls back to black. Only the named-color branch and unknown text pass through
     * lowercase(), so a '#'-prefixed value keeps its original letter case.
     */
    fun msStyleSheetToHexColor(str: String): String {
        if (str.isEmpty()) {
            return "#000000"
        }

        if (str.startsWith("rgb(")) {
            // Each part is trimmed, parsed as a decimal Int and written as at least two lowercase
            // hex digits, so "rgb(255, 0, 16)" gives "#ff0010"; a non-numeric part makes toInt
            // throw.
            return parseRGB(str).joinToString("", "#") { it.trim().toInt().toString(16).padStart(2, '0') }
        }

        if (str.startsWith("#")) {
            return str
        }

        // Names match ignoring case, and the chosen value is lowercased afterwards, so "SILVER"
        // gives "#c0c0c0".
        return when {
            str.equals("Black", true) -> {
                "#000000"
            }

            str.equals("Silver", true) -> {
                "#C0C0C0"
            }

            str.equals("Gray", true) -> {
                "#808080"
            }

            str.equals("White", true) -> {
                "#FFFFFF"
            }

            str.equals("Maroon", true) -> {
                "#800000"
            }

            str.equals("Red", true) -> {
                "#FF0000"
            }

            str.equals("Purple", true) -> {
                "#800080"
            }

            str.equals("Fuchsia", true) -> {
                "#FF00FF"
            }

            str.equals("Green", true) -> {
                "#008000"
            }

            str.equals("Lime", true) -> {
                "#00FF00"
            }

            str.equals("Olive", true) -> {
                "#808000"
            }

            str.equals("Yellow", true) -> {
                "#FFFF00"
            }

            str.equals("Navy", true) -> {
                "#000080"
            }

            str.equals("Blue", true) -> {
                "#0000FF"
            }

            str.equals("Teal", true) -> {
                "#008080"
            }

            str.equals("Aqua", true) -> {
                "#00FFFF"
            }

            str.equals("Orange", true) -> {
                "#FF8000"
            }

            else -> {
                str
            }
        }.lowercase()
    }

    fun parseRGB(rgbString: String): List<String> {
        // Removes every "rgb(" and ")" and splits on commas without trimming, so "rgb(1, 2,3)"
        // yields "1", " 2" and "3"; callers must trim each part.
        val r = rgbString.replace("rgb(", "").replace(")", "")
        return r.split(",")
    }

}
