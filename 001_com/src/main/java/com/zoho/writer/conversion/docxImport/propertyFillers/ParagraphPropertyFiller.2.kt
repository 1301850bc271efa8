package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import kotlin.math.abs

class ParagraphPropertyFiller {

    /**
     * Processes the styles paragraphprops and updates the same to the paragraph style
     * @param msParagraphProperty - MSParagraphProperty
     * @param msParaStyle - MSStyle
     * @param styleInfo - Info of the style
     * @param paraStyle - PStyle to which the paraProps are applied; returned as T
     * */
    inline fun <reified T : PStyle> processStylesParagraphProps(msParagraphProperty: MSParagraphProperty, msParaStyle: MSStyle?, styleInfo: Info, paraStyle: PStyle): T {
        var zwParaStyle1 = paraStyle
        if (paraStyle !is ZWListParaStyle) {
            getDocxToZDocConvObj().getListInfoFromParaStyles(msParaStyle, msParagraphProperty, ZWArrayList())
        }
        // Any exception logs and abandons the remaining properties, while those already set stay
        // on the style. For example, a non-numeric outline level leaves the style id unset.
        try {
            msParagraphProperty.msCnfStyle?.let {
                // msCnfStyle is a conditional formatting style; it is set to empty.
                zwParaStyle1.ps_cnfStyl = ""
            }
            msParagraphProperty.msNumPr?.let {
                it.ilvl?.msVal?.let { ilvl ->
                    it.numId?.msVal?.let { numId ->
                        if (getDocxToZDocConvObj().msNumbering?.getMSLvl(numId, ilvl) != null) {
                            zwParaStyle1 = setNumberingProperty(it, zwParaStyle1)
                        }
                    }
                }
            }
            msParagraphProperty.msFrameProperty?.xAlign?.let {
                // The frame's xAlign applies only when al is already set. A jc value below always
                // overrides it.
                if (zwParaStyle1.al != null) zwParaStyle1.paragraphAlignment = msParaAlignToZWParaAlign(it)
            }
            msParagraphProperty.msJc?.msVal?.let {
                zwParaStyle1.paragraphAlignment = msParaAlignToZWParaAlign(it)
            }
            msParagraphProperty.msPBdr?.let {
                getDocxToZDocConvObj().toZWBorder(it)?.let { zwBorder ->
                    zwParaStyle1.border = zwBorder
                }
            }
            msParagraphProperty.msShd?.let {
                convertMSShadeToZWColor(it)?.let { color ->
                    zwParaStyle1.backgroundColor = color
                }
            }
            msParagraphProperty.msSpacing?.let {
                setParaSpacing(it, zwParaStyle1)
            }
            msParagraphProperty.msContextualSpacing?.let {
                zwParaStyle1.contextualSpacing = msValueCheck(it)
            }
            msParagraphProperty.msKeepLines?.let {
                zwParaStyle1.isKeepLinesTogether(msValueCheck(it))
            }
            msParagraphProperty.msKeepNext?.let {
                zwParaStyle1.isKeepWithNext(msValueCheck(it))
            }
            msParagraphProperty.msPageBreakBefore?.let {
                zwParaStyle1.isPageBreakBefore(msValueCheck(it))
            }
            msParagraphProperty.msWidowControl?.let {
                zwParaStyle1.isWindowOrphan(msValueCheck(it))
            }
            msParagraphProperty.msInd?.let { ind ->
                ind.msRight?.let {
                    zwParaStyle1.rightMargin = ConvertUtil.anyToInches(it)
                }
                ind.msFirstLine?.let {
                    setFirstLineIndent(it, zwParaStyle1)
                }
                ind.msHanging?.let {
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    // With no left indent in the properties or on the style, the hanging amount
                    // becomes a negative first-line indent. For example, a hanging value of 0.25in
                    // gives "-0.25in". Otherwise its absolute value goes to setHangingIndent.
                    if (ind.msLeft == null && zwParaStyle1.ml == null  && zwParaStyle1.pl == null) {
                        zwParaStyle1.textIndent = "${-1.0 * abs(hangingIndent)}in"
                    } else {
                        setHangingIndent(abs(hangingIndent), zwParaStyle1)
                    }
                }
                ind.msLeft?.let {
                    setLeftMargin(ind, zwParaStyle1)
                }
            }
            msParagraphProperty.msTextAlignment?.msVal?.let {
                zwParaStyle1.ts_al = it
            }
            msParagraphProperty.suppressAutoHyphens?.let {
                zwParaStyle1.supressAutoHyphens = msValueCheck(it)
            }
            msParagraphProperty.msTabs?.msTab?.let {
                it.forEachIndexed { index, msTab ->
                    if (msTab.msVal != "clear") {
                        // The loop index, padded, is passed to toZWTabPoints alongside the tab.
                        // Tabs that return null are skipped.
                        val tabPoints = msTab.toZWTabPoints(ConvertUtil.formatOutputWithPadding(index.toString()))
                        tabPoints?.let { tp ->
                            zwParaStyle1.addTabs(tp)
                        }
                    } else {
                        // A "clear" tab empties the whole list, including tabs added earlier in
                        // this same loop. So only tabs after the last "clear" survive.
                        zwParaStyle1.tps = ZWArrayList()
                    }
                }
            }
            msParagraphProperty.msBidi?.let {
                // An explicit false bidi value sets ltr rather than leaving the direction unset.
                zwParaStyle1.direction = if (msValueCheck(it)) ZWDirection.rtl else ZWDirection.ltr
            }
            msParagraphProperty.msOutlineLvl?.msVal?.let {
                zwParaStyle1.outline = it.toInt()
            }
            msParagraphProperty.msPStyle?.msVal?.let { msVal ->
                getDocxToZDocConvObj().importConstants.PARASTYLEIDs[msVal]?.let {
                    // Style ids are stored with a leading "h" that is removed before parsing as an
                    // integer.
                    zwParaStyle1.styleId = it.removePrefix("h").toInt()
                }
            }
        } catch (e: Exception) {
            getConversionLogger().printError("PARAGRAPH " + "Exception while processing paraProps: ", e)
        }
        // With reified T this cast is checked at run time and sits outside the try. If
        // setNumberingProperty returned a style that is not a T, it throws ClassCastException to
        // the caller.
        return zwParaStyle1 as T
    }
}
