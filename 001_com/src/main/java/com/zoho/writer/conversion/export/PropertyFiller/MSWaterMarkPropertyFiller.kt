/*
 * Builds a CSS-like style string for a watermark's text path from the text style of the
 * paragraph's first run. Each font property that is present adds one declaration. The string is
 * assigned even if building it fails partway, keeping whatever was appended before the exception.
 */
package com.zoho.writer.conversion.export.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextPath
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWTextStyle

class MSWaterMarkPropertyFiller {

    fun fillProps(msTextPath: MSFallBackShapeTextPath, zwLeaf: ZWParagraph) {
        val exportUtil = ExportUtil()
        // Only the first child's style is read. An empty paragraph throws before the try.
        val watermarkTextRun = zwLeaf.children[0]
        val zwTextStyle = watermarkTextRun.style as ZWTextStyle
        var style = ""
        try {
            zwTextStyle.ff?.let { fontFamily ->
                val fontName = exportUtil.getLastWord(fontFamily)
                style += "font-family:\"$fontName\";"
            }
            // fw and fs are only checked for presence, so any non-null value yields bold or
            // italic.
            zwTextStyle.fw?.let { fontWeight ->
                style += "font-weight:bold;"
            }
            zwTextStyle.fs?.let { fontStyle ->
                style += "font-style:italic;"
            }
            // A size of 12 gives "font-size:12pt;".
            zwTextStyle.size?.let { fontSize ->
                style += "font-size:$fontSize" + "pt;"
            }
        }catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while filling text path style ", e)
        }
        msTextPath.style = style
    }
}
