/*
 * Converts Word-format border descriptions into the document tree's border model. toZWBorder
 * checks six sides in turn: left, right, top, bottom, inside-horizontal and inside-vertical. It
 * creates one shared ZWBorders through getZWBorderObj and passes each coloured side to
 * toZWBoarderValue. An exception is logged, and whatever was built before it is returned.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSBorderValue
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.utils.Color

/**
 * The conversion functions are member extensions, so they can only be called within the scope of
 * an instance of this class.
 */
class DocxToZdocConversion(private val msParagraph: MSParagraph, zDocument: ZDocument, private var processUnknownElements: Boolean = true) {
    private val conversionLogger =
        ConversionLogger(DocxToZdocConversion::class.java.name)

    /**
     * Returns the given object when there is one, so every side is written onto the same ZWBorders
     * instead of replacing it.
     */
    private fun getZWBorderObj(zwBorder: ZWBorders? = null): ZWBorders {
        return zwBorder ?: ZWBorders()
    }

    // The borders object is created as soon as any side is present; only sides with a colour get a value.
    fun MSBorders.toZWBorder(): ZWBorders? {
        // This stays null when all six sides are absent, so callers get null rather than an empty
        // borders object.
        var zwBorder: ZWBorders? = null
        // An exception on one side skips the later sides, but sides already set stay on the
        // returned object.
        try {
            msLeft?.apply {
                zwBorder = getZWBorderObj(zwBorder)
                // A side with val "none" but no colour is left unset rather than made transparent,
                // because the colour check comes first.
                if (!msColor.isNullOrEmpty()) zwBorder?.left = this.toZWBoarderValue()
            }

            msRight?.apply {
                zwBorder = getZWBorderObj(zwBorder)
                if (!msColor.isNullOrEmpty()) zwBorder?.right = this.toZWBoarderValue()
            }

            msTop?.apply {
                zwBorder = getZWBorderObj(zwBorder)
                if (!msColor.isNullOrEmpty()) zwBorder?.top = this.toZWBoarderValue()
            }

            msBottom?.apply {
                zwBorder = getZWBorderObj(zwBorder)
                if (!msColor.isNullOrEmpty()) zwBorder?.bottom = this.toZWBoarderValue()
            }

            insideH?.apply {
                zwBorder = getZWBorderObj(zwBorder)
                if (!msColor.isNullOrEmpty()) zwBorder?.insideH = this.toZWBoarderValue()
            }

            insideV?.apply {
                zwBorder = getZWBorderObj(zwBorder)
                if (!msColor.isNullOrEmpty()) zwBorder?.insideV = this.toZWBoarderValue()
            }
        } catch (e: Exception) {
            // Here $this is the MSBorders receiver, so its string form is logged.
            conversionLogger.printError("BORDERS: Exception while processing borders : $this", e)
        }
        return zwBorder
    }

    fun MSBorderValue.toZWBoarderValue(): ZWBorderValue {

        // This returns the shared transparent value before any colour is resolved, so size and
        // space are ignored for "none".
        if(this.msVal == "none") return ZWBorderValue.transparentBorder

        return try {
            // A missing size becomes "0px", while a missing space or val leaves padding or
            // borderType null.
            ZWBorderValue(
                color = Color(msColor, msThemeColor, msThemeShade, msThemeTint).toZWColor(),
                width = if(msSz != null) ConvertUtil.toZWBorderWidth(msSz) else "0px",
                padding = msSpace?.let { ConvertUtil.toPx(value = it) },
                borderType = msVal?.let { msVal.msBorderTypeToZWBorderType() },
            )
        } catch(e: Exception) {
            // Fall back to black when the colour cannot be resolved
            ZWBorderValue(
                color = "rgb(0,0,0)",
                width = if(msSz != null)   ConvertUtil.toZWBorderWidth(msSz) else "0px",
                padding = msSpace?.let { ConvertUtil.toPx(value = it) },
                borderType = msVal?.let { msVal.msBorderTypeToZWBorderType() },
            )
        }
    }
}
