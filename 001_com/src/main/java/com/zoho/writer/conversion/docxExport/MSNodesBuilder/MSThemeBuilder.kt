/*
 * Builds a Word theme from the Writer default body format. The colour and font schemes come from
 * the Writer theme, while the format scheme and object defaults come from the MSTheme passed in. A
 * new MSTheme named "Office Theme" is returned instead of the one given.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.theme.MSObjectDefaults
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.mswModel.word.theme.MSThemeElements
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

class MSThemeBuilder {

    fun convertToMSTheme(zwDefaultBodyFormat: ZWDefaults, msTheme: MSTheme): MSTheme {
        val zwTheme = zwDefaultBodyFormat.theme
        val msThemeElements = convertToMSThemeElements(zwTheme, msTheme)

        val msObjectDefaults = convertToMSObjectDefaults(msTheme)
        return MSTheme("Office Theme", msThemeElements, msObjectDefaults)

    }

    /**
     * The font scheme draws on both the Writer theme and the existing MSTheme, while the format
     * scheme uses only the MSTheme.
     */
    fun convertToMSThemeElements(theme: ZWTheme, msTheme: MSTheme): MSThemeElements {
        val msClrSchemeBuilder = MSClrSchemeBuilder()
        val msClrScheme = msClrSchemeBuilder.convertToMSClrScheme(theme)
        val msFmtSchemeBuilder = MSFmtSchemeBuilder()
        val msFmtScheme = msFmtSchemeBuilder.getMSFmtScheme(msTheme)
        val msFontSchemeBuilder = MSFontSchemeBuilder()
        val msFontScheme = msFontSchemeBuilder.convertToMSFontScheme(theme, msTheme)

        return MSThemeElements(msClrScheme, msFontScheme, msFmtScheme)
    }

    fun convertToMSObjectDefaults(msTheme: MSTheme): MSObjectDefaults? {
        return getMSObjectDefaults(msTheme)
    }


    /**
     * Object defaults are carried over unchanged from the incoming theme and are null when it has
     * none.
     */
    fun getMSObjectDefaults(msTheme: MSTheme): MSObjectDefaults? {
        return msTheme.msObjectDefaults

    }

}
