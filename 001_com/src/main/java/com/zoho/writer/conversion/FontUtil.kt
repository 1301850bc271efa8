/*
 * Loads a web font's file bytes by looking it up by name and reading the path chosen for its
 * weight, bold and italic, returning null when either lookup fails.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxExport.util.WebFontsUtil

import java.io.File

open class FontUtil {
    fun getFontBytes(
        fontName: String,
        fontWeight: Int,
        isItalic: Boolean,
        isBold: Boolean
    ): ByteArray? {
        val webFontObj = WebFontsUtil().getWebFont(fontName)
        val fontPath = webFontObj?.getFontPath(fontWeight, isBold, isItalic)
        return fontPath?.let { File(it).readBytes() }
    }
}
