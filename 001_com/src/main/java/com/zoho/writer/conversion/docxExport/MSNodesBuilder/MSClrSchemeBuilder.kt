package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.theme.MSClrScheme
import com.zoho.writer.conversion.mswModel.word.theme.MSRootClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

class MSClrSchemeBuilder {

    /**
     * The theme's twelve colours ("rgb(r,g,b)") as a DrawingML colour scheme of sRGB values. A
     * hyperlink colour the theme leaves unset is left out of the scheme.
     */
    fun convertToMSClrScheme(theme: ZWTheme): MSClrScheme {
        val exportUtil = ExportUtil()
        fun clr(rgb: String?): MSRootClr? = rgb?.let { MSRootClr(msSrgbClr = MSSrgbClr(msValue = exportUtil.convertRGBToHex(it))) }
        val color = theme.color
        return MSClrScheme(
            name = theme.name ?: "Office",
            msDk1 = clr(color.dark1),
            msLt1 = clr(color.light1),
            msDk2 = clr(color.dark2),
            msLt2 = clr(color.light2),
            msAccent1 = clr(color.accent1),
            msAccent2 = clr(color.accent2),
            msAccent3 = clr(color.accent3),
            msAccent4 = clr(color.accent4),
            msAccent5 = clr(color.accent5),
            msAccent6 = clr(color.accent6),
            msHLink = clr(color.hlink),
            msFolHLink = clr(color.folHlink)
        )
    }
}
