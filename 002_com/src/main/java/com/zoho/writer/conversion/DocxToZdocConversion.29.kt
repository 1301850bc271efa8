/*
 * Copies a DOCX run's formatting into a writer text style, one property at a time, and sets only
 * the attributes the source run actually carries. Theme font names kept in a mutable field resolve
 * theme-referenced fonts, so that field has to be set before conversion for themed runs to receive
 * a font family. An exception during mapping is logged together with the run, and whatever was set
 * before the failure is still returned.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.utils.Color

class DocxToZdocConversion {
    /**
     * The first entry serves theme references containing "major", the second those containing
     * "minor"; while null, theme-referenced fonts are skipped.
     */
    var zwThemeFonts: Pair<String, String>? = null

    // Converts the run properties of a DOCX run into the given text style.
    inline fun <reified T : ZWDefaultTextStyle> getRunProperty(msRunPr: MSRunProperty, zwDefaultTextStyle: ZWDefaultTextStyle = if (T::class.java == ZWDefaultTextStyle::class.java) ZWDefaultTextStyle() else ZWTextStyle()): T {

        try {

            msRunPr.msItalics?.let {
                zwDefaultTextStyle.italics = msValueCheck(it)
            }
            msRunPr.msBold?.let {
                zwDefaultTextStyle.bold = msValueCheck(it)
            }
            msRunPr.msUnderline?.let {
                zwDefaultTextStyle.underline = toZWUnderline(it)
            }
            msRunPr.msStrike?.let {
                zwDefaultTextStyle.strikethrough = msValueCheck(it)
            }
            // Only the first font entry of the run is consulted.
            msRunPr.msRFonts?.let { msRFonts ->
                msRFonts[0]?.let { fonts ->
                    var fontFamily: String? = null
                    // An explicit ASCII font name wins over a theme reference; a theme name
                    // containing neither "major" nor "minor" leaves the family null.
                    if (fonts.msASCII != null) {
                        fontFamily = fonts.msASCII
                    } else if (fonts.msASCIITheme != null && zwThemeFonts != null) {
                        if (fonts.msASCIITheme!!.contains("major")) {
                            fontFamily = zwThemeFonts!!.first
                        } else if (fonts.msASCIITheme!!.contains("minor")) {
                            fontFamily = zwThemeFonts!!.second
                        }
                    }
                    val zwfontFamily = fontFamily?.let { ConvertUtil.getAlternativeFont(it) }
                    zwfontFamily?.let {
                        zwDefaultTextStyle.fontFamily = it
                    }
                    // The variance lookup gets the raw, possibly null, name rather than the
                    // alternative-font result used for the family.
                    ConvertUtil.getFontVarience(fontFamily)?.let {
                        zwDefaultTextStyle.fw_i = it
                    }
                }
            }
            msRunPr.msVertAlign?.let {
                // Any other value, such as baseline, leaves the style unchanged.
                when (it.msVal) {
                    "subscript" -> {
                        zwDefaultTextStyle.setSubScript()
                    }
                    "superscript" -> {
                        zwDefaultTextStyle.setSuperScript()
                    }
                }
            }
            msRunPr.msColor?.let {
                zwDefaultTextStyle.textColor = Color(it.msVal, it.msThemeColor, it.msThemeShade, it.msThemeTint).toZWColor()
            }
            msRunPr.vanish?.let {
                zwDefaultTextStyle.hideText = msValueCheck(it)
            }
            msRunPr.msSize?.let {
                val unit = it.msVal?.let { it1 -> ConvertUtil.getUnit(it1) }
                // A size with no unit is taken as half-points, so "24" becomes 12.0 points; a size
                // with a unit goes through anyToPoints instead.
                if (it.msVal != null && unit != null && unit.isEmpty()) {
                    zwDefaultTextStyle.textSize = it.msVal!!.toDouble() * 0.5
                } else {
                    it.msVal?.let { it1 -> ConvertUtil.anyToPoints(it1) }?.let { it2 ->
                        zwDefaultTextStyle.textSize = it2
                    }
                }
            }
            msRunPr.msShd?.let {
                // A fill of "auto" leaves the background untouched.
                if (it.msFill != "auto") {
                    zwDefaultTextStyle.backgroundColor = Color(it.msFill, it.msThemeColor, it.msThemeShade, it.msThemeTint).toZWColor()
                }
            }
            // Highlight runs after shading, so when a run has both, the highlight colour ends up
            // as the background.
            msRunPr.msHighlight?.let {
                it.msVal?.let { value -> zwDefaultTextStyle.backgroundColor = msHighlightColorToZWColor(value) }
            }
            msRunPr.msCaps?.let {
                zwDefaultTextStyle.allCaps = msValueCheck(it)
            }
            msRunPr.msSmallCaps?.let {
                zwDefaultTextStyle.smallCaps = msValueCheck(it)
            }
            msRunPr.msSpacing?.let {
                // The point value is stored as text with a unit suffix, so 1.5 becomes "1.5pt".
                it.msVal?.let { it1 -> ConvertUtil.anyToPoints(it1) }?.let { it2 ->
                    zwDefaultTextStyle.characterSpace = "${it2}pt"
                }
            }
            // An unknown style id is ignored rather than stored.
            msRunPr.msRStyle?.let { msValue ->
                msValue.msVal?.let { msVal ->
                    getCHARSTYLEIDs()[msVal]?.let { charStyle ->
                        zwDefaultTextStyle.charStyle = charStyle
                    }
                }
            }
            // The language does not change the style; it only drives the spell-check setting.
            msRunPr.msLang?.let { msValue ->
                msValue.msVal?.let { msVal ->
                    setSpellCheck(msVal)
                }
            }
        } catch (e: Exception) {
            getConversionLogger().printError("RUN: Exception while processing run property", e)
            getConversionLogger().printError(msRunPr.toString())
        }
        // The cast is unchecked; the default argument builds a ZWTextStyle unless T is exactly
        // ZWDefaultTextStyle, so a passed-in instance must match T.
        return zwDefaultTextStyle as T
    }
}
