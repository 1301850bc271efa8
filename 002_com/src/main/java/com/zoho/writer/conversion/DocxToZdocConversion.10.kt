/*
 * Copies the colour scheme of a parsed DOCX theme into a ZWTheme, one slot at a time, always
 * renaming the target theme to Default. Twelve slots are filled: six accents, two hyperlink
 * colours, two dark and two light. Each source colour goes through Color and toZWColor. Failures
 * are logged, not thrown.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.utils.Color

class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {

    // Maps the colour scheme of a DOCX theme onto the matching colours of a ZWTheme.
    fun applyTheme(msTheme: MSTheme, zwTheme: ZWTheme) {
        // The name is set outside the try, so it is applied even if a colour conversion later
        // fails.
        zwTheme.name = "Default"
        // This is null when the theme element or its scheme is absent. Every let block is then
        // skipped and zwTheme keeps its previous colours.
        val msClrScheme = msTheme.msThemeElement?.msClrScheme
        // A single try wraps all slots. If the third accent throws, accents one and two stay
        // converted while every later slot keeps its old value.
        try {
            // Only a non-null source colour overwrites the slot. A missing entry leaves that
            // ZWTheme colour unchanged.
            msClrScheme?.msAccent1?.color?.let {
                zwTheme.color.accent1 = Color(it).toZWColor()
            }
            msClrScheme?.msAccent2?.color?.let {
                zwTheme.color.accent2 = Color(it).toZWColor()
            }
            msClrScheme?.msAccent3?.color?.let {
                zwTheme.color.accent3 = Color(it).toZWColor()
            }
            msClrScheme?.msAccent4?.color?.let {
                zwTheme.color.accent4 = Color(it).toZWColor()
            }
            msClrScheme?.msAccent5?.color?.let {
                zwTheme.color.accent5 = Color(it).toZWColor()
            }
            msClrScheme?.msAccent6?.color?.let {
                zwTheme.color.accent6 = Color(it).toZWColor()
            }
            msClrScheme?.msFolHLink?.color?.let {
                zwTheme.color.folHlink = Color(it).toZWColor()
            }
            msClrScheme?.msHLink?.color?.let {
                zwTheme.color.hlink = Color(it).toZWColor()
            }
            msClrScheme?.msDk1?.color?.let {
                zwTheme.color.dark1 = Color(it).toZWColor()
            }
            msClrScheme?.msLt1?.color?.let {
                zwTheme.color.light1 = Color(it).toZWColor()
            }
            msClrScheme?.msDk2?.color?.let {
                zwTheme.color.dark2 = Color(it).toZWColor()
            }
            msClrScheme?.msLt2?.color?.let {
                zwTheme.color.light2 = Color(it).toZWColor()
            }
        } catch (e: Exception) {
            // The exception is swallowed after logging, so the caller continues with a partly
            // updated theme.
            conversionLogger.printError("THEME: Exception while processing color scheme : $msClrScheme", e)
        }
    }

}
