/*
 * Resolves the path of a web font's TrueType file under a fixed fonts directory, from a weight and
 * an italic flag. A weight name or number becomes a variant key such as "700" or "400i". That key
 * is looked up in the font's variant-to-directory map. The path is the directory root, then that
 * subdirectory, then font.ttf.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.fontModel.WebFont

class WebFonts(font: WebFont) {
    private var dirName: Map<String, String>? = null
    val fontName: String?
    private var ttfFileName = "font.ttf"
    private var webFontsDirPath = "/usr/share/fonts/zfonts/webfonts"

    init {
        this.fontName = font.font_name
        this.dirName = font.directory_name
    }

    open fun getDirectoryName(aFontWeight: String, italic: Boolean): String? {
        val variant: String
        val fontWeight = aFontWeight.lowercase()
        // Unknown weight names fall back to 400, so "Heavy" with italic set gives "400i".
        variant = when (fontWeight) {
            "thin" -> "100"
            "extralight" -> "200"
            "light" -> "300"
            "normal" -> "400"
            "medium" -> "500"
            "semibold" -> "600"
            "bold" -> "700"
            "extrabold" -> "800"
            "black" -> "900"
            else -> "400"
        }

        var fontVarient = variant
        if (italic) {
            fontVarient += "i"
        }
        return this.getDirectoryName(fontVarient)
    }

    open fun getDirectoryName(aFontVarient: String): String? {
        if (this.dirName == null) {
            return null
        }

        val dirName = this.dirName!!
        // Returns null when the font has no map, and an empty string when the key is missing; each
        // getFontPath concatenates either result into the path as it is.
        return if (dirName != null && dirName.contains(aFontVarient)) this.dirName!![aFontVarient] else ""
    }

    open fun getFontPath(aFontWeight: String, italic: Boolean): String {
        return this.webFontsDirPath + "/" + this.getDirectoryName(aFontWeight, italic) + "/" + this.ttfFileName
    }

    open fun getFontPath(aFontVarient: Int, bold: Boolean, italic: Boolean): String {
        // Bold raises the weight to at least 700
        val boldValue = if (bold) 700 else 0
        val italicValue = if (italic) "i" else ""
        // For example, 300 with bold gives "700", while 900 with bold stays "900".
        val maxValue = if (aFontVarient < boldValue) boldValue else aFontVarient
        val fontVarient = "$maxValue$italicValue"
        return this.webFontsDirPath + "/" + this.getDirectoryName(fontVarient) + "/" + this.ttfFileName
    }

    open fun getFontPath(aFontVarient: String): String {
        return this.webFontsDirPath + "/" + this.getDirectoryName(aFontVarient) + "/" + this.ttfFileName
    }
}
