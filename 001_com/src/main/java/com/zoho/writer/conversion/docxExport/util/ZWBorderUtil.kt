/*
 * Converts ZWBorders into an MSBorders object for export, one side at a time. setBorders sends
 * each side that is present through setBorderValue. setBorderValue works out the color, size,
 * spacing and line type for that side. Theme colors are looked up through a ZWColorUtil, built
 * once from the default body format the class is given.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.conversion.mswModel.word.MSBorderValue
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class ZWBorderUtil(zwDefaultBodyFormat: ZWDefaults) {
    var exportUtil: ExportUtil = ExportUtil()
    var zwColorUtil: ZWColorUtil

    init {
        zwColorUtil = ZWColorUtil(zwDefaultBodyFormat)
    }

    fun convertToMSBorders(zwBorders: ZWBorders): MSBorders {
        return setBorders(zwBorders)
    }

    /**
     * Sides that are null in the input are skipped, so they stay unset in the returned MSBorders.
     */
    fun setBorders(borders: ZWBorders): MSBorders
    {
        var msBorders: MSBorders = MSBorders();

        if (borders.borderTop != null)
        {
            var msTop = setBorderValue(borders.borderTop)
            msBorders.msTop = msTop;
        }

        if (borders.borderBottom != null)
        {
            var msBottom = setBorderValue(borders.borderBottom)
            msBorders.msBottom = msBottom;
        }
        if (borders.borderLeft != null)
        {
            var msLeft = setBorderValue(borders.borderLeft)
            msBorders.msLeft = msLeft;
        }
        if (borders.borderRight != null)
        {
            var msRight = setBorderValue(borders.borderRight)
            msBorders.msRight = msRight;
        }
        if (borders.insideH != null)
        {
            var insideH = setBorderValue(borders.insideH)
            msBorders.insideH = insideH;
        }
        if (borders.insideV != null)
        {
            var insideV = setBorderValue(borders.insideV)
            msBorders.insideV = insideV;
        }
        if (borders.borderBetween != null)
        {
            var borderBetween = setBorderValue(borders.borderBetween)
            msBorders.between = borderBetween;
        }
        return msBorders;
    }

    /**
     * A null borderValue is accepted and gives color 000000, type single, and null size and
     * spacing. Note that a zero width writes "none" back into the input's type field.
     */
    fun setBorderValue(borderValue: ZWBorderValue?): MSBorderValue {
        var msType: String? = null
        var msColor: String? = null
        var msSz: String? = null
        var msSpace: String? = null

        var msThemeColor: String? = null
        var msThemeShade: String? = null
        var msThemeTint: String? = null

        if (borderValue?.color != null) {
            // Colors starting with "rgb" become hex through exportUtil. Theme colors keep their
            // theme name and also get a hex fill from zwColorUtil.
            if (borderValue.color!!.startsWith("rgb")) {
                msColor = this.exportUtil.convertRGBToHex(borderValue.color!!)
            } else if (exportUtil.isThemeColor(borderValue.color!!)) {
                var col = borderValue.color!!
                col = exportUtil.removeZW(col)

                if (col.contains("/")) {
                    msThemeColor = col.split("/")[0]
                    msThemeTint = (col.split("/")[1].toDouble() * 1.65).toInt().toString()
                    msColor = zwColorUtil.getMSFill(msThemeColor)
                } else if (col.contains("*")) {
                    msThemeColor = col.split("*")[0]
                    msThemeShade = col.split("*")[1]
                    // Only a shade of "75" maps to BF. Any other shade value becomes 7F.
                    msThemeShade = if (msThemeShade == "75") "BF" else "7F"
                    msColor = zwColorUtil.getMSFill(msThemeColor)
                } else {
                    msColor = zwColorUtil.getMSFill(col)
                    msThemeColor = col
                }
            } else {
                // A color that is neither rgb nor a theme color falls back to black.
                msColor = "000000"
            }
        } else {
            msColor = "000000" //Fallback
        }

        if (borderValue?.width != null) {
            var width = borderValue.width!!
            // A width of zero forces the type to "none", so the when below emits "none" whatever
            // type the border had.
            if (ConvertUtil.removeUnit(width) == 0.0) {
                borderValue.type = "none"
            } else if (ZWBorderStringType.double.value == borderValue.type && ConvertUtil.removeUnit(width) <= 3) {
                width = "1.0"
            }
            msSz = this.exportUtil.pixelsToUnit(width)
        }

        if (borderValue?.space != null) {
            msSpace = this.exportUtil.pixelToSpace(borderValue.space!!)
        }

        // "dashed" maps to dashSmallGap. "solid", any unlisted type and a null type all become
        // single.
        when (borderValue?.type) {
            "single" -> {
                msType = "single"
            }
            "double" -> {
                msType = "double"
            }
            "none" -> {
                msType = "none"
            }
            "dotted" -> {
                msType = "dotted"
            }
            "dashed" -> {
                msType = "dashSmallGap"
            }
            "solid" -> {
                msType = "single"
            }

            else -> {
                msType = "single"
            }
        }

        return MSBorderValue(
            msType,
            msColor,
            msThemeColor,
            msThemeTint,
            msThemeShade,
            msSz,
            msSpace
        )
    }
}
