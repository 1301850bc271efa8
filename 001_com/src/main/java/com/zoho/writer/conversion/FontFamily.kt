/*
 * Resolves a run's font family into the name written to the export, and for web fonts loads their
 * bytes into the caller's shared fontMap under that name. A comma list is first narrowed to one
 * font. A web font then gets a weight suffix unless it is the theme's major or minor latin font;
 * other fonts get a suffix from the raw weight and are capitalized. Any exception is logged, and
 * whatever was computed so far is returned, or an empty string for null.
 */
package com.zoho.writer.conversion

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.WebFontsUtil
import com.zoho.writer.docTree.styles.bodyFormat.ZWFont

class FontFamily {
    fun processFontFamily(
        isBold: Boolean = false,
        isItalic: Boolean = false,
        fontInitial: Int,
        fontFamily: String?,
        fontMap: MutableMap<String,ByteArray>,
        zwFont: ZWFont
    ): String {
        val exportUtil = ExportUtil()
        // Quotes are stripped so quoted names compare equal to bare ones.
        var runFontFamily = fontFamily?.replace("'", "")
        var fontFamilyValue = runFontFamily
        try {
            // A font list: start with the first entry, prefer a non-web font whose web alternative is that entry
            if (fontFamilyValue != null && fontFamilyValue.indexOf(",") != -1) {
                val tempFontFamily = fontFamilyValue?.split(",")
                val fontList = ArrayList<String>()
                if (tempFontFamily != null) {
                    fontList.addAll(tempFontFamily)
                }
                // For "A,B", A is the default; B replaces it when B is not a web font and B's
                // alternative web font is named A. Entries are not trimmed, so spaces after commas
                // stay in names.
                fontFamilyValue = fontList[0]
                for (currentFont in fontList) {
                    if (!WebFontsUtil().isWebFont(currentFont)) {
                        val altWebFontObj =
                            WebFontsUtil().getAlternativeWebFont(currentFont) ?: continue
                        if (fontFamilyValue == altWebFontObj.fontName) {
                            fontFamilyValue = currentFont
                            break
                        }
                    }
                }
            }
            if (WebFontsUtil().isWebFont(fontFamilyValue)) {
                // Only web fonts use the bold-adjusted weight; the other branch uses fontInitial
                // as given.
                val computedFontInitial = getComputedFontInitial(fontInitial, isBold)
                val fontWeight = ConversionConstants.WRITER_FONT_WEIGHT_MAP[computedFontInitial]
                // Theme fonts keep their bare name so they match the theme's font names.
                runFontFamily = if (fontWeight != null && zwFont.major.latin != fontFamilyValue && zwFont.minor.latin != fontFamilyValue) {
                    "$fontFamilyValue $fontWeight"
                } else {
                    fontFamilyValue
                }
                // Each name is fetched once per map; a null result stores nothing, so a later call
                // tries again.
                if (!fontMap.containsKey(runFontFamily) && runFontFamily != null) {
                    val fontByteArray = FontUtil().getFontBytes(fontFamilyValue!!, computedFontInitial, isItalic, isBold)
                    if (fontByteArray != null) {
                        fontMap[runFontFamily] = fontByteArray
                    }
                }
            } else {
                val fontWeight = ConversionConstants.WRITER_FONT_WEIGHT_MAP[fontInitial]
                runFontFamily = if (fontWeight != null) {
                    "$fontFamilyValue $fontWeight"
                } else {
                    fontFamilyValue
                }
                runFontFamily = exportUtil.capitalizeWord(runFontFamily)
            }
        } catch (e: Exception) {
            // On failure, runFontFamily keeps its last assigned value, which is the quote-stripped
            // input if the throw came before reassignment.
            Logger.e("Exception in getting run font family", e)
        }
        return runFontFamily ?: ""
    }

    // An unset weight becomes regular (400); bold text lighter than 700 is raised to 700
    private fun getComputedFontInitial(fontInitial: Int, isBold: Boolean): Int {
        var computedFontInitial = fontInitial
        if (computedFontInitial == 0) {
            computedFontInitial = 400
        } else if (computedFontInitial < 700) {
            if (isBold) computedFontInitial = 700
        }
        return computedFontInitial
    }
}
