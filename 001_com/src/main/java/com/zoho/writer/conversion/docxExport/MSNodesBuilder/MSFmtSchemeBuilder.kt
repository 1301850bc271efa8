/*
 * Gets the format scheme already held by a theme, or null when the theme has no element.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.theme.MSFmtScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme

class MSFmtSchemeBuilder {

    fun getMSFmtScheme(msTheme: MSTheme): MSFmtScheme? {
        return msTheme.msThemeElement?.msFmtScheme
    }

}
