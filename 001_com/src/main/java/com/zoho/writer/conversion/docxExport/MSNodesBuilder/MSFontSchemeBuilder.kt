/*
 * Builds a font scheme named after the source theme's font and fills in only its Latin major and
 * minor faces. The font objects come from the target theme.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.theme.MSFontScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSLatin
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

class MSFontSchemeBuilder {

    fun convertToMSFontScheme(theme: ZWTheme, msTheme: MSTheme): MSFontScheme {
        //MSFontSchemeBuilder builds only the latin font declaration.
        val msFontScheme = MSFontScheme(theme.font.name, null, null)
        msFontScheme.also {
            val minorFont = theme.font.minor
            val majorFont = theme.font.major

            // Only the first comma-separated name is kept, so "Calibri,Arial" gives "Calibri".
            val msMinorLatinFont = minorFont.latin.split(",")
            val msMajorLatinFont = majorFont.latin?.split(",")

            val msMinorLatin = msMinorLatinFont!![0]
            val msMajorLatin = msMajorLatinFont?.get(0)

            // If the target theme has no font scheme, both fonts stay null. Otherwise the same
            // font objects held by msTheme get their Latin face set and are shared with the new
            // scheme.
            msTheme.msThemeElement?.msFontScheme?.also { rt ->
                val msMajorFont = rt.msMajorFont
                msMajorFont?.msLatin = (MSLatin(msMajorLatin))
                it.msMajorFont = msMajorFont

                val msMinorFont = rt.msMinorFont
                msMinorFont?.msLatin = (MSLatin(msMinorLatin))
                it.msMinorFont = msMinorFont

            }


        }

        return msFontScheme
    }
}
