package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSBorderValue
import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MSColor
import com.zoho.writer.conversion.utils.msBorderTypeToZWBorderType
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.ds.ZWArrayList

class DocxToZdocConversion(private val conversionLogger : ConversionLogger) : DocumentImport {

    private var msStyles: MSStyles? = null
    private var timeZone: String? = null


    private fun isListDataPresent(msParagraphPr : MSParagraphProperty) : Boolean {
        val msNumPr = msParagraphPr.msNumPr
        if(msNumPr != null && (msNumPr.numId != null && msNumPr.ilvl != null)) {
            return true
        }
        return false
    }

    fun getListInfoFromParaStyles(msStyle: MSStyle?, msParagraphPr : MSParagraphProperty, processedStylesList: ZWArrayList<String>) {
        try {
            // Once the paragraph has both numId and ilvl, inherited styles cannot change its list
            // data.
            if(isListDataPresent(msParagraphPr)) {
                return
            }
            // processedStylesList stops the walk up the basedOn chain from looping when styles
            // refer back to each other, and stops one style being applied twice.
            if(msStyle != null && !processedStylesList.contains(msStyle.styleId)) {
                //processing the numPr (list info) property
                msStyle.msParagraphProperty?.let { parPr ->
                    parPr.msNumPr?.let { numPr ->
                        if(msParagraphPr.msNumPr == null) {
                            // A paragraph without its own numPr takes the style's numPr object as
                            // is.
                            msParagraphPr.msNumPr = numPr
                        } else {
                            // When the paragraph already has a numPr, a style's numId wins; its
                            // ilvl is taken only if the style gives no numId and the level is not
                            // "0".
                            if(numPr.numId != null) {
                                msParagraphPr.msNumPr?.numId = numPr.numId
                            } else if(numPr.ilvl != MSValue("0")) {
                                msParagraphPr.msNumPr?.ilvl = numPr.ilvl
                            }
                        }
                    }
                }
                //to make sure the same style is not processed again
                processedStylesList.add(msStyle.styleId)
                //to check the basedOn style
                getListInfoFromParaStyles(msStyle.msBasedOn?.msVal?.let{ msStyles?.getStyle(it)}, msParagraphPr, processedStylesList)
            }
        } catch (e : Exception) {
            // Errors are printed and swallowed, so the paragraph keeps whatever list data was
            // merged before the failure.
            e.printStackTrace()
        }
    }

    fun getInsAction(msIns: MSIns): ZWArrayList<TCStyle> {
        val actions = ZWArrayList<TCStyle>()
        val time = msDateToZWDate(msIns.date, timeZone)
        // The list stays empty when there is no author or the author has no user id.
        msIns.author?.let { author ->
            zwDocument.getUserId(author)?.let { userId ->
                actions.add(ZWTCStyle(TCType.ins, time, userId))
            }
        }
        return actions
    }

    fun getDelAction(msDel: MSDel): ZWArrayList<TCStyle> {
        val actions = ZWArrayList<TCStyle>()
        val time = msDateToZWDate(msDel.date, timeZone)
        msDel.author?.let { author ->
            zwDocument.getUserId(author)?.let { userId ->
                actions.add(ZWTCStyle(TCType.del, time, userId))
            }
        }
        return actions
    }

    fun MSBorders.toZWBorder(exceptionBorders: ZWBorders? = null): ZWBorders? {
        // exceptionBorders is filled in place, not copied. If it is null and no side is set, the
        // result is null.
        var zwBorder: ZWBorders? = exceptionBorders
        try {
            msLeft?.let { msLeftBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.left = msLeftBorder.toZWBoarderValue()
            }
            msRight?.let { msRightBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.right = msRightBorder.toZWBoarderValue()
            }
            msTop?.let { msTopBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.top = msTopBorder.toZWBoarderValue()
            }
            msBottom?.let { msBottomBorder ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.bottom = msBottomBorder.toZWBoarderValue()
            }

            insideH?.let { insideH ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.insideH = insideH.toZWBoarderValue()
            }

            between?.let { between ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.borderBetween = between.toZWBoarderValue()
            }

            insideV?.let { insideV ->
                zwBorder = getZWBorderObj(zwBorder)
                zwBorder?.insideV = insideV.toZWBoarderValue()
            }
        } catch (exception: Exception) {
            // Sides set before the failure are still returned.
            conversionLogger.printError("BORDERS: Exception while processing borders : $this", exception)
        }
        return zwBorder
    }

    private fun getZWBorderObj(zwBorder: ZWBorders? = null): ZWBorders {
        return if(zwBorder != null) {
            zwBorder
        } else {
            ZWBorders()
        }
    }

    fun MSBorderValue.toZWBoarderValue(): ZWBorderValue {
        // "nil", "none" or a missing colour all give a transparent border, whatever the size.
        return if (msVal == "nil" || msVal == "none" || msColor.isNullOrEmpty()) {
            ZWBorderValue.transparentBorder
        } else {
            // A missing size becomes "0px", which a double border then raises to "3px".
            val width = adjustWidthForDoubleBorder(
                    msSz?.let { ConvertUtil.toZWBorderWidth(it) } ?: "0px",
                    msVal?.let { msBorderTypeToZWBorderType(it) }
            )
            val type = msVal?.let { msBorderTypeToZWBorderType(it) }
            try {
                val color = MSColor(msColor, msThemeColor, msThemeShade, msThemeTint).toZWColor()
                createZWBorderValue(color, width, msSpace?.let { ConvertUtil.toPx(it) }, type)
            } catch (exception : Exception) {
                conversionLogger.printError("BORDERS: Exception while processing border value: $this", exception)
                // If the colour cannot be converted, black is used and the width, space and type
                // are kept.
                createZWBorderValue("rgb(0,0,0)", width, msSpace?.let { ConvertUtil.toPx(it) }, type)
            }
        }
    }

    private fun adjustWidthForDoubleBorder(width: String, type: String?): String {
        // double borders thinner than 3px are widened to 3px
        return if (ZWBorderStringType.double == type && ConvertUtil.removeUnit(width) < 3) {
            "3px"
        } else {
            width
        }
    }

    private fun createZWBorderValue(color: String?, width: String?, space: String?, type: String?): ZWBorderValue {
        return ZWBorderValue(color, width, space, type)
    }

}
