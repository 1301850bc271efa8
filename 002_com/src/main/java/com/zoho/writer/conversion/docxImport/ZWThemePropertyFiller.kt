/*
 * Copies a Word theme's font scheme and colour scheme into the document's default body theme.
 * zwTheme is the theme object held in the document, so each assignment changes the document
 * directly. Fonts are converted before colours. A colour error is caught and logged, while a font
 * error goes back to the caller. The Latin major and minor fonts are also stored on the conversion
 * object as a pair.
 */
package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.theme.MSClrScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSFontScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.utils.Color

class ZWThemePropertyFiller(val docxToZDocConvObj: DocxToZdocConversion) {
    val zwDocument: ZWDocument = docxToZDocConvObj.getZWDocument()
    val uuid = docxToZDocConvObj.getUUID()
    val zwTheme: ZWTheme = zwDocument.defaultBody.defaults.theme
    fun convertToZWTheme(msTheme: MSTheme) {
        // The name is set even when the theme has no element, so a theme without schemes still
        // ends up named "Default".
        zwTheme.name = "Default"
        msTheme.msThemeElement?.msFontScheme?.let {
            convertToZWThemeFonts(it)
        }
        msTheme.msThemeElement?.msClrScheme?.let {
            convertToZWThemeColors(it)
        }
    }

    /**
     * A slot is overwritten only when the source colour is present. An exception stops every slot
     * after it, but slots already set keep their new values.
     */
    private fun convertToZWThemeColors(msClrScheme: MSClrScheme) {
        try {
            msClrScheme.msAccent1?.color?.let {
                zwTheme.color.accent1 = Color(it).toZWColor()
            }
            msClrScheme.msAccent2?.color?.let {
                zwTheme.color.accent2 = Color(it).toZWColor()
            }
            msClrScheme.msAccent3?.color?.let {
                zwTheme.color.accent3 = Color(it).toZWColor()
            }
            msClrScheme.msAccent4?.color?.let {
                zwTheme.color.accent4 = Color(it).toZWColor()
            }
            msClrScheme.msAccent5?.color?.let {
                zwTheme.color.accent5 = Color(it).toZWColor()
            }
            msClrScheme.msAccent6?.color?.let {
                zwTheme.color.accent6 = Color(it).toZWColor()
            }
            msClrScheme.msFolHLink?.color?.let {
                zwTheme.color.folHlink = Color(it).toZWColor()
            }
            msClrScheme.msHLink?.color?.let {
                zwTheme.color.hlink = Color(it).toZWColor()
            }
            msClrScheme.msDk1?.color?.let {
                zwTheme.color.dark1 = Color(it).toZWColor()
            }
            msClrScheme.msLt1?.color?.let {
                zwTheme.color.light1 = Color(it).toZWColor()
            }
            msClrScheme.msDk2?.color?.let {
                zwTheme.color.dark2 = Color(it).toZWColor()
            }
            msClrScheme.msLt2?.color?.let {
                zwTheme.color.light2 = Color(it).toZWColor()
            }
        } catch (e: Exception) {
            ConversionLogger(uuid).printError("Exception while processing color scheme : $msClrScheme", e)
        }
    }

    private fun convertToZWThemeFonts(msFontScheme: MSFontScheme) {
        val zwThemeFont = zwTheme.font
        // This can be null when the major font or its typeface is missing.
        zwThemeFont.major.latin =
            msFontScheme.msMajorFont?.msLatin?.msTypeface?.let { ConvertUtil.getAlternativeFont(it) }
        // A missing minor typeface throws NullPointerException here, and this method does not
        // catch it.
        zwThemeFont.minor.latin =
            msFontScheme.msMinorFont?.msLatin?.msTypeface?.let { ConvertUtil.getAlternativeFont(it) }!!
        // The pair is (major, minor). A null major latin throws at this point, after the minor
        // font has already been assigned.
        docxToZDocConvObj.zwThemeFonts = Pair(zwThemeFont.major.latin!!, zwThemeFont.minor.latin!!)
    }

}
