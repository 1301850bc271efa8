/*
 * Measures reference extents from the style of the conversion's last content section, so results
 * follow whichever section was added most recently. With no section or no style, both methods
 * return 0.
 */
package com.zoho.writer.conversion.utils

import com.zoho.writer.conversion.DocxToZdocConversion

object DocxSectionUtil {
    /**
     * "margin" gives pw - ml - mr (816 - 96 - 96 = 624), the two margin areas give mr or ml, and
     * any other value gives pw.
     */
    fun getRefWidthPx(relative: String, docxToZdocObj: DocxToZdocConversion): Float {
        val zwContentSection = docxToZdocObj.zwDocument.contentSections.last
            ?: return 0f
        val style = zwContentSection.style
            ?: return 0f
        val pw = ConvertUtil.anyUnitToFloatPx(style.pw)
        val ml = ConvertUtil.anyUnitToFloatPx(style.ml)
        val mr = ConvertUtil.anyUnitToFloatPx(style.mr)
        return when (relative) {
            "margin" -> pw - ml - mr
            "right-margin-area" -> mr
            "left-margin-area" -> ml
            else -> pw
        }
    }

    fun getRefHeightPx(
        relative: String,
        docxToZdocObj: DocxToZdocConversion
    ): Float {
        val zwContentSection = docxToZdocObj.zwDocument.contentSections.last ?: return 0f
        val style = zwContentSection.style
            ?: return 0f
        val phPx = ConvertUtil.anyUnitToFloatPx(style.ph)
        val mtPx = ConvertUtil.anyUnitToFloatPx(style.mt)
        val mbPx = ConvertUtil.anyUnitToFloatPx(style.mb)
        // Same scheme vertically: "margin" is ph - mt - mb, and unknown values fall back to ph.
        return when (relative) {
            "top-margin-area" -> mtPx
            "margin" -> phPx - mtPx - mbPx
            "bottom-margin-area" -> mbPx
            else -> phPx
        }
    }
}
