/*
 * Answers web-font questions from the font catalogue in fonts: whether a name is a web font,
 * whether it has an alternative, and which WebFonts wrapper to use. Lookups lowercase the name,
 * and web-font lookups also trim it. An alternative is resolved through its fallback name and then
 * getWebFont, which returns null unless isWebFont passes.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.fontModel.AlternateFont
import com.zoho.writer.conversion.fontModel.Fonts
import com.zoho.writer.conversion.fontModel.WebFont
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class WebFontsUtil {
    private var altWebFont: Map<String, AlternateFont>? = null
    private var web_fonts: JsonObject? = null
    private var allWebFonts: JsonObject? = null
    private var fonts: Fonts = Fonts().font
    private var supportedWeFonts = ArrayList<String>()


    init {
        // hasAlternativeWebFont and getAlternativeWebFont both read this map, and because they
        // look names up lowercased, only entries with lowercase keys can match.
        altWebFont = fonts!!.alternative_web_fonts;
    }

    open fun getAlternativeWebFont(aFontName: String): WebFonts? {
        if (!hasAlternativeWebFont(aFontName)) {
            return null
        }
        val alt = altWebFont?.get(aFontName.lowercase())
        // A missing fallback becomes an empty name, which isWebFont rejects, so the result is
        // null.
        val fallbak = alt?.fallback ?: ""
        return getWebFont(fallbak)
    }

    fun getAlternativeWebFont(): Map<String, AlternateFont>? {
        return altWebFont
    }

    open fun hasAlternativeWebFont(aFontName: String?): Boolean {
        var hasAltWebFont = false;

        if (aFontName != null && aFontName.trim().length > 0 && altWebFont != null && altWebFont!!.isNotEmpty()) {
            hasAltWebFont = altWebFont!!.containsKey(aFontName.lowercase());
        }

        return hasAltWebFont;
    }

    open fun getWebFont(aWebFontName: String): WebFonts? {
        if (!isWebFont(aWebFontName)) {
            return null
        }

        var fontName = aWebFontName.trim().lowercase()
        // This branch runs only when the name is missing from fonts.web_fonts; it copies
        // allWebFonts and adds the web_fonts entry stored under the same key.
        if (! fonts!!.web_fonts?.containsKey(fontName)!!){
            // Merge the font's JSON entry into a copy of all web fonts
            var webFonts: JsonElement? = null
            if (web_fonts != null) {
                webFonts = web_fonts!![fontName]
                if (webFonts != null) {
                    var attrArray = allWebFonts?.toMutableMap()
                    attrArray?.put(fontName, webFonts)
                    if (attrArray != null) {
                        convertMapToJSONObj(attrArray!!)
                    }
                }
            }


        }

        // Wraps the catalogue entry, or returns null when the name has no entry.
        val obj : WebFont? = fonts!!.web_fonts?.get(fontName)
        if (obj != null) {
            return WebFonts(obj)
        }

        return null
    }

    open fun isWebFont(aWebFontName: String?): Boolean {
        var isWebFont = false

        if (aWebFontName != null && aWebFontName.trim().length > 0 && fonts!!.web_fonts != null && fonts!!.web_fonts!!.isNotEmpty()) {
            isWebFont = fonts!!.web_fonts!!.containsKey(aWebFontName.trim().lowercase())
        }

        return isWebFont
    }

    open fun getSupportedWebFonts(): List<String> {
        // The list is filled only on the first call that finds web_fonts set and the list empty,
        // and later calls return the same list object.
        if (web_fonts != null && supportedWeFonts.isEmpty()) {
            for(msFontName in web_fonts!!.keys){
                supportedWeFonts.add(web_fonts!![msFontName.lowercase()]?.jsonObject?.get("font_name").toString())
            }
        }
        return supportedWeFonts
    }

    /**
     * Spaces become underscores, so "My Font" with "700" and italic set gives
     * "My_Font_700_italic.ttf".
     */
    open fun getFontNameWithExt(aFontName: String, aVariants: String, isItalic: Boolean): String {
        val fontName = aFontName.replace(" ", "_");
        val italics = (if (isItalic) "_italic" else "");
        return fontName + "_" + aVariants + italics + ".ttf";
    }

    fun convertMapToJSONObj(map: Map<String, JsonElement>) : JsonObject {
        var webFonts = JsonObject(map)
        return webFonts
    }

}
