/*
 * Copies the font and color scheme of a parsed Word theme into the theme of the document being
 * built. The document, logger and theme are read once from the conversion object when the filler
 * is constructed, so every later assignment goes to that document's style theme. convertToZWTheme
 * names the theme, then fills fonts before colors and skips either scheme when it is absent.
 * Failures in either step are logged rather than thrown.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.theme.MSClrScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSFontScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.utils.MSColor

class ZWThemePropertyFiller(val docxToZDocConvObj : DocxToZdocConversion) {

    val zwDocument = docxToZDocConvObj.getZWDocument()
    val uuid = docxToZDocConvObj.getUUID()
    val conversionLogger = docxToZDocConvObj.conversionLogger
    val zwTheme = zwDocument.style.theme

    fun convertToZWTheme(msTheme: MSTheme) {
        zwTheme.name="Default"
        msTheme.msThemeElement?.msFontScheme?.let { convertToZWThemeFonts(it) }
        msTheme.msThemeElement?.msClrScheme?.let { convertToZWThemeColors(it) }
    }

    private fun convertToZWThemeColors(msClrScheme: MSClrScheme) {
        try {
            // Each color slot changes only when the source color exists, so missing slots keep
            // whatever value they had before.
            msClrScheme.msAccent1?.color?.let { zwTheme.color.accent1 = MSColor(it).toZWColor() }
            msClrScheme.msAccent2?.color?.let { zwTheme.color.accent2 = MSColor(it).toZWColor() }
            msClrScheme.msAccent3?.color?.let { zwTheme.color.accent3 = MSColor(it).toZWColor() }
            msClrScheme.msAccent4?.color?.let { zwTheme.color.accent4 = MSColor(it).toZWColor() }
            msClrScheme.msAccent5?.color?.let { zwTheme.color.accent5 = MSColor(it).toZWColor() }
            msClrScheme.msAccent6?.color?.let { zwTheme.color.accent6 = MSColor(it).toZWColor() }
            msClrScheme.msFolHLink?.color?.let { zwTheme.color.folHlink = MSColor(it).toZWColor() }
            msClrScheme.msHLink?.color?.let { zwTheme.color.hlink = MSColor(it).toZWColor() }
            msClrScheme.msDk1?.color?.let { zwTheme.color.dark1 = MSColor(it).toZWColor() }
            msClrScheme.msLt1?.color?.let { zwTheme.color.light1 = MSColor(it).toZWColor() }
            msClrScheme.msDk2?.color?.let { zwTheme.color.dark2 = MSColor(it).toZWColor() }
            msClrScheme.msLt2?.color?.let { zwTheme.color.light2 = MSColor(it).toZWColor() }
        } catch (e: Exception) {
            // An exception stops the remaining slots, but the slots already set before it stay
            // set.
            conversionLogger.printError("THEME Exception while processing color scheme : $msClrScheme", e)
        }
    }

    private fun convertToZWThemeFonts(msFontScheme: MSFontScheme) {
        val zwThemeFont = zwTheme.font
        try {
            // The major font becomes null when the scheme has no major Latin typeface.
            zwThemeFont.major.latin = msFontScheme.msMajorFont?.msLatin?.msTypeface?.let { ConvertUtil.getAlternativeFont(it) }
            // A missing minor font makes !! throw, so the catch logs it after the major font has
            // already been written.
            zwThemeFont.minor.latin = msFontScheme.msMinorFont?.msLatin?.msTypeface?.let { ConvertUtil.getAlternativeFont(it) }!!
            // The pair is stored only when both fonts are non-null; a null major font throws here,
            // and the pair is not stored.
            docxToZDocConvObj.zwThemeFonts = Pair(zwThemeFont.major.latin!!, zwThemeFont.minor.latin!!)

        } catch (e: Exception) {
            conversionLogger.printError("THEME Exception while processing font scheme : $msFontScheme", e)
        }
    }
}
