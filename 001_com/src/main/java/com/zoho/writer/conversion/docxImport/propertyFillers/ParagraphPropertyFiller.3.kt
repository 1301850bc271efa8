package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import kotlin.math.abs

class ParagraphPropertyFiller {

    /**
     * Applies the paragraph properties to a paragraph style.
     *
     * @param msParagraphProperty -> the paragraph properties to apply
     * @param msParaStyle         -> the paragraph style used to look up list information
     * @param styleInfo           -> the style information used for a default paragraph style
     * @param paraStyle           -> the style the properties are applied to
     *
     * @return the resulting paragraph style
     */
    inline fun <reified T : PStyle> processStylesParagraphProps(msParagraphProperty: MSParagraphProperty, msParaStyle: MSStyle? = null, styleInfo: Info = Info(), paraStyle: PStyle = when(T::class){
        // The default style depends on the reified T. Any other PStyle subtype gets a default
        // paragraph style built with styleInfo.
        ZWParaStyle::class -> ZWParaStyle()
        ZWStyleInsideParaStyle::class -> ZWStyleInsideParaStyle()
        ZWListParaStyle::class -> ZWListParaStyle(ZWListStyleData(1, 0))
        else -> ZWDefaultParaStyle(styleInfo = styleInfo)
    }): T {
        // Non-list styles look up list information from the paragraph style before any property is
        // applied.
        if(paraStyle !is ZWListParaStyle)
            docxToZDocConvObj.getListInfoFromParaStyles(msParaStyle, msParagraphProperty, ZWArrayList())

        // This is a var because setNumberingProperty returns the style that the later properties
        // are applied to.
        var pStyle: PStyle = paraStyle
        // An exception here stops the remaining properties but is only logged, and the style
        // filled up to that point is still returned.
        try {

            msParagraphProperty.msCnfStyle?.let {
                pStyle.ps_cnfStyl = ""
            }
            msParagraphProperty.msNumPr?.let { numPr ->
                val iLevel = numPr.ilvl.msVal
                val numId = numPr.numId?.msVal
                // Numbering is applied only when the numbering definitions hold a level for this
                // numId and ilvl; otherwise the numPr is ignored.
                if (numId != null && iLevel != null && docxToZDocConvObj.msNumbering?.getMSLvl(numId, iLevel) != null) {
                    pStyle = setNumberingProperty(msParagraphProperty.msNumPr!!, pStyle)
                }
            }

            // A frame's xAlign replaces an alignment only when one is already set. A jc value,
            // handled next, runs later and overrides both.
            msParagraphProperty.msFrameProperty?.xAlign?.let {
                if (pStyle.al != null)
                    pStyle.paragraphAlignment = msParaAlignToZWParaAlign(it)
            }
            msParagraphProperty.msJc?.msVal?.let {
                pStyle.paragraphAlignment = msParaAlignToZWParaAlign(it)
            }
            msParagraphProperty.msPBdr?.let { msBorders ->
                with(docxToZDocConvObj) {
                    msBorders.toZWBorder()?.let {
                        pStyle.border = it
                    }
                }
            }
            msParagraphProperty.msShd?.let { msShd ->
                convertMSShadeToZWColor(msShd)?.let {
                    pStyle.backgroundColor = it
                }
            }
            msParagraphProperty.msSpacing?.let {
                setParaSpacing(it, pStyle)
            }
            msParagraphProperty.msContextualSpacing?.let {
                pStyle.contextualSpacing = msValueCheck(it)
            }
            msParagraphProperty.msKeepLines?.let {
                pStyle.isKeepLinesTogether(msValueCheck(it))
            }
            msParagraphProperty.msKeepNext?.let {
                pStyle.isKeepWithNext(msValueCheck(it))
            }
            msParagraphProperty.msPageBreakBefore?.let {
                pStyle.isPageBreakBefore(msValueCheck(it))
            }
            msParagraphProperty.msWidowControl?.let {
                pStyle.isWindowOrphan(msValueCheck(it))
            }
            msParagraphProperty.msInd?.let { msInd ->
                msInd.msRight?.let {
                    pStyle.rightMargin = ConvertUtil.anyToInches(it)
                }
                msInd.msFirstLine?.let {
                    setFirstLineIndent(it, pStyle)
                }
                // This runs before the left margin is set, so the check below sees only the ml and
                // pl the incoming style already had.
                msInd.msHanging?.let {
                    val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                    // without any left indent the hanging indent becomes a negative text indent
                    if (msInd.msLeft == null && pStyle.ml == null && pStyle.pl == null) {
                        // A hanging indent of 0.25in or -0.25in with no left indent gives a text
                        // indent of "-0.25in".
                        pStyle.textIndent = (-1 * abs(hangingIndent)).toString() + "in"
                    } else {
                        setHangingIndent(abs(hangingIndent), pStyle)
                    }
                }
                if (msInd.msLeft != null) {
                    setLeftMargin(msInd, pStyle)
                }
            }

            msParagraphProperty.msTextAlignment?.msVal?.let {
                pStyle.ts_al = it
            }
            msParagraphProperty.suppressAutoHyphens?.let {
                pStyle.supressAutoHyphens = msValueCheck(it)
            }

            msParagraphProperty.msTabs?.msTab?.let {
                // Each tab point gets its index in the full list, passed through
                // formatOutputWithPadding. After a clear, the indices keep counting rather than
                // restarting.
                for ((index, paraTabPoint) in it.withIndex()) {

                    if (paraTabPoint.msVal != "clear") {
                        paraTabPoint.toZWTabPoints(ConvertUtil.formatOutputWithPadding(index.toString()))?.let {
                            pStyle.addTabs(it)
                        }
                    } else {
                        // a "clear" tab drops the tab stops collected so far
                        pStyle.tps = ZWArrayList()
                    }
                }
            }

            msParagraphProperty.msBidi?.let {
                val direction = if (msValueCheck(it)) ZWDirection.rtl else ZWDirection.ltr
                pStyle.direction = direction
            }

            msParagraphProperty.msOutlineLvl?.msVal?.let {
                pStyle.outline = it.toInt()
            }


            msParagraphProperty.msPStyle?.msVal?.let {
                // Only style ids found in PARASTYLEIDs are used. A mapped value such as "h3"
                // becomes styleId 3.
                docxToZDocConvObj.importConstants.PARASTYLEIDs[it]?.let { paraId ->
                    pStyle.styleId = paraId.removePrefix("h").toInt()
                }
            }
        }
        catch(e: Exception) {
            conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", e)
        }
        return pStyle as T
    }

}
