/*
 * Builds a Word table-property object from a document table style or a theme table style, copying
 * width, alignment, direction, indent and borders where the source has them. Border and shading
 * conversion is handed to ZWBorderUtil and ZWColorUtil, both built from the body defaults. The
 * first overload also ORs banding flags into the tblLook field, which these methods do not clear,
 * so one instance carries bits from earlier tables into later ones.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.TABLEPROPERTY
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZWBorderUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.mswModel.word.MSNumVal
import com.zoho.writer.conversion.mswModel.word.MSTableLayout
import com.zoho.writer.conversion.mswModel.word.MSTableProperty
import com.zoho.writer.conversion.mswModel.word.MSTblLook
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWThemeTableStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSTablePropertyFiller {

    /**
     * Mask written as the table look; it starts at zero and gains bits through the two visit
     * methods below.
     */
    var tblLook: Int = 0

    @OptIn(ExperimentalStdlibApi::class)
    fun convertToMSTableProperty(zwTableStyle: ZWTableStyle, zwDefaultBodyFormat: ZWDefaults): MSTableProperty {
        val msTableProperty = MSTableProperty()
        val exportUtil = ExportUtil()

        // An exception stops filling and is logged, and the object is returned with whatever was
        // set before the failure.
        try {
            msTableProperty.msTableLayout = MSTableLayout("fixed")
            zwTableStyle.wid?.let { width ->
                if (width.endsWith("%")) {
                    // A width such as "12%" becomes 12.0 and is scaled by toWidthInPercentage; a
                    // non-numeric percent throws and lands in the catch.
                    val value = width.replace("%", "").toDouble()
                    msTableProperty.msTableW = MSNumVal(exportUtil.toWidthInPercentage(value).toString(), "pct")
                } else {
                    msTableProperty.msTableW = MSNumVal(ConvertUtil.anyUnitToTwips(width), "dxa")
                }
            }
            zwTableStyle.al?.let { al ->
                msTableProperty.msJc = when (al) {
                    ZWTableAlign.left -> MSValue("left")
                    ZWTableAlign.center -> MSValue("center")
                    ZWTableAlign.right -> MSValue("right")
                    else -> MSValue("left")
                }
            }
            zwTableStyle.tbls_autofit?.let {
                msTableProperty.msTableLayout = MSTableLayout("fixed")
            }
            msTableProperty.msTableStyle = MSValue(zwTableStyle.theme?.themeName)
            zwTableStyle.dir?.let { dir ->
                if (dir == "rtl") {
                    msTableProperty.msTableBidirectionalVisual = MSValue("1")
                }
            }
            zwTableStyle.borders?.let { borders ->

                val zwBorderUtil = ZWBorderUtil(zwDefaultBodyFormat)
                val msBorders = zwBorderUtil.convertToMSBorders(borders)
                msTableProperty.msTableBorders = msBorders
            }
            zwTableStyle.z_tbl_bgc?.let { zTblBgc ->
                val zwcColorUtil = ZWColorUtil(zwDefaultBodyFormat)
                val msShd = zwcColorUtil.convertToMSShd(zTblBgc)
                msTableProperty.msShd = msShd
            }

            zwTableStyle.ml?.let {ml ->
                ExportUtil()
                msTableProperty.msTableInd = MSNumVal(ConvertUtil.anyUnitToTwips(ml), "dxa")
            }
            // The !! throws when the style has no theme, and the catch then logs it with
            // msTableLook left unset.
            val themeObj: ZWTableThemeObj = zwTableStyle.theme!!.themeObj
            // A theme with neither horizontal band style sets the no-horizontal-banding bit, and
            // the vertical check below works the same way.
            if (themeObj.band1Horz == null && themeObj.band2Horz == null) {
                visitRowBandingLookup()
            }
            if (themeObj.band1Vert == null && themeObj.band2Vert == null) {
                visitColumnBandingLookup()
            }
            // With both bits set the mask is 0x0600, which the stdlib Int.toHexString writes as
            // "00000600".
            msTableProperty.msTableLook = MSTblLook(tblLook.toHexString())
        }
        catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing table properties", e)
        }
        return msTableProperty
    }

    /**
     * Fills fewer fields from a theme table style: no width, layout, shading, style name or table
     * look, and tblLook is not touched.
     */
    fun convertToMSTableProperty(zwTableStyle: ZWThemeTableStyle, zwDefaultBodyFormat: ZWDefaults): MSTableProperty {
        val msTableProperty = MSTableProperty()
        try {

            zwTableStyle.al?.let { al ->
                msTableProperty.msJc = TABLEPROPERTY.JustificationMap[al]
            }
            // As in the other overload, only a right-to-left direction sets the bidi flag.
            zwTableStyle.dir?.let { dir ->
                if (dir == "rtl") {
                    msTableProperty.msTableBidirectionalVisual = MSValue("1")
                }
            }

            zwTableStyle.ml?.let {ml ->
                val exportUtil = ExportUtil()
                // The indent goes through inchesToDxa here, not through anyUnitToTwips as in the
                // other overload.
                msTableProperty.msTableInd = MSNumVal(exportUtil.inchesToDxa(ml), "dxa")
            }
            zwTableStyle.borders?.let { borders ->

                val zwBorderUtil = ZWBorderUtil(zwDefaultBodyFormat)
                val msBorders = zwBorderUtil.convertToMSBorders(borders)
                msTableProperty.msTableBorders = msBorders
            }

        }
        catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing table properties", e)
        }
        return msTableProperty
    }

    // Sets the "no horizontal banding" bit of the table look
    fun visitRowBandingLookup() {
        // Both branches give the same result as a plain OR, so a mask of 0x0400 becomes 0x0600.
        if (tblLook != 0) {
            tblLook = tblLook or 0x0200
        } else {
            tblLook = 0x0200
        }
    }

    // Sets the "no vertical banding" bit of the table look
    fun visitColumnBandingLookup() {
        // A mask of 0x0200 becomes 0x0600, and bits that are already set stay set.
        if (tblLook != 0) {
            tblLook = tblLook or 0x0400
        } else {
            tblLook = 0x0400
        }
    }
}
