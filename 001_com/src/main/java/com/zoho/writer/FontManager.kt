/*
 * Declares the font services text layout relies on: resolving a typeface, building a text blob and
 * measuring text width. Fonts and results are typed Any?, so implementations decide the concrete
 * types.
 */
package com.zoho.writer

interface FontManager {
    /**
     * Bold, superscript and subscript default to false; fontWeight and isBold are separate
     * parameters.
     */
    fun getTextBlob(
        content: String, font: Any?, fontFamily: String, fontSize: Float,
        fontWeight: Int, isItalic: Boolean, isBold: Boolean = false, isSuperScript: Boolean = false, isSubScript: Boolean = false,
    ): Any?

    fun getTypeface(fontName: String, fontWeight: Int, fontStyle: String = "regular"): Any?
    fun getWidth(
        content: String, font: Any?, fontFamily: String, fontSize: Float,
        fontWeight: Int, isItalic: Boolean, isBold: Boolean = false, isSuperScript: Boolean = false, isSubScript: Boolean = false
    ): Float?
}
