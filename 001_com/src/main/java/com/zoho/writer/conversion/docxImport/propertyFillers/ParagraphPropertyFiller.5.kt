package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList

/**
 * Helper responsible for setting different property for Paragraph.
 */
class ParagraphPropertyFiller(
    val docxToZDocConvObj: DocxToZdocConversion,
    private val zwDocument: ZWDocument,
    val conversionLogger: ConversionLogger
) {
    /**
     * The default style is picked from the reified T; any PStyle type not listed falls back to
     * ZWDefaultParaStyle built with the given info.
     */
    inline fun <reified T : PStyle> processParagraphProps(msParagraphProperty: MSParagraphProperty?, info: Info = Info(), pStyle: T = when (T::class) {
        ZWParaStyle::class -> ZWParaStyle() as T
        ZWStyleInsideParaStyle::class -> ZWStyleInsideParaStyle() as T
        ZWListParaStyle::class -> ZWListParaStyle(ZWListStyleData(1, 0)) as T
        else -> ZWDefaultParaStyle(info = info) as T
    }): T {
        // This is held as PStyle because setNumberingProperty can return a different instance; it
        // is cast back to T on return.
        var localPStyle: PStyle = pStyle
        // An exception stops the remaining properties, but the style is still returned with
        // whatever was set before the failure.
        try {
            if (msParagraphProperty != null) {
                msParagraphProperty.msCnfStyle?.let {
                    localPStyle.ps_cnfStyl = ""
                }
                msParagraphProperty.msNumPr?.let {
                    val iLevel = it.ilvl.msVal
                    val numID = it.numId?.msVal
                    if (numID != null && iLevel != null) {
                        // Numbering is applied only when the numbering definitions contain a level
                        // for this numId and ilvl pair.
                        if (docxToZDocConvObj.msNumbering?.getMSLvl(numID, iLevel) != null)
                            localPStyle = setNumberingProperty(msParagraphProperty.msNumPr!!, zwParaStyle = localPStyle)
                    }
                }
                msParagraphProperty.msFrameProperty?.let {
                    it.xAlign?.let {
                        // Frame xAlign only overrides an alignment that is already set.
                        if (localPStyle.al != null)
                            localPStyle.paragraphAlignment = msParaAlignToZWParaAlign(msParaAlign = it)
                    }
                }
                // This runs after the frame alignment, so an explicit jc always wins over xAlign.
                msParagraphProperty.msJc?.let {
                    it.msVal?.let {
                        localPStyle.paragraphAlignment = msParaAlignToZWParaAlign(msParaAlign = it)
                    }
                }
                msParagraphProperty.msPBdr?.let {
                    with(docxToZDocConvObj) {
                        val borderProperty : ZWBorders? = it.toZWBorder()
                        if(borderProperty != null) {
                            localPStyle.border = borderProperty
                        }
                    }
                }
                msParagraphProperty.msShd?.let {
                    val bgc = convertMSShadeToZWColor(msShd = it)
                    if (bgc != null) {
                        localPStyle.backgroundColor = bgc
                    }
                }
                msParagraphProperty.msSpacing?.let {
                    setParaSpacing(msSpacing = it, pStyle = localPStyle)
                }
                msParagraphProperty.msContextualSpacing?.let {
                    localPStyle.contextualSpacing = msValueCheck(value = it)
                }
                msParagraphProperty.msKeepLines?.let {
                    localPStyle.isKeepLinesTogether(msValueCheck(value = it))
                }
                msParagraphProperty.msKeepNext?.let {
                    localPStyle.isKeepWithNext(msValueCheck(value = it))
                }
                msParagraphProperty.msPageBreakBefore?.let {
                    localPStyle.isPageBreakBefore(msValueCheck(value = it))
                }
                msParagraphProperty.msWidowControl?.let {
                    localPStyle.isWindowOrphan(msValueCheck(value = it))
                }
                msParagraphProperty.msInd?.let { msInd ->
                    msInd.msRight?.let {
                        localPStyle.rightMargin = ConvertUtil.anyToInches(fixed = it)
                    }
                    msInd.msFirstLine?.let {
                        setFirstLineIndent(msFirstLine = it, pStyle = localPStyle)
                    }
                    msInd.msHanging?.let {
                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(fixed = it))
                        // With no left indent in the input or on the style, the hanging amount
                        // becomes a negative first-line indent, e.g. hanging 0.5in gives "-0.5in".
                        if (msInd.msLeft == null && localPStyle.ml == null && localPStyle.pl == null) {
                            localPStyle.textIndent = ((-1) * kotlin.math.abs(hangingIndent)).toString() + "in"
                        } else {
                            // The absolute value is passed, so a negative hanging input is treated
                            // like a positive one.
                            setHangingIndent(hangingIndent = kotlin.math.abs(hangingIndent), paraStyle = localPStyle)
                        }
                    }
                    // The left margin is set after the hanging check, and that check reads
                    // msInd.msLeft directly, so this order does not change its outcome.
                    msInd.msLeft?.let {
                        setLeftMargin(msInd = msInd, pStyle = localPStyle)
                    }
                }
                msParagraphProperty.msTextAlignment?.let {
                    it.msVal?.let {
                        localPStyle.ts_al = it
                    }
                }
                msParagraphProperty.suppressAutoHyphens?.let {
                    localPStyle.supressAutoHyphens = msValueCheck(value = it)
                }
                msParagraphProperty.msTabs?.let { msTabs ->
                    msTabs.msTab?.forEachIndexed { index, msTab ->
                        if (msTab.msVal != "clear") {
                            // Tab ids come from the position in the input list, so a "clear" entry
                            // leaves a gap in the ids.
                            val id = ConvertUtil.formatOutputWithPadding(index.toString())
                            msTab.toZWTabPoints(id = id)?.let { tab ->
                                localPStyle.addTabs(tab)
                            }
                        } else {
                            // A "clear" entry drops every tab collected so far, including tabs
                            // added earlier in this loop.
                            localPStyle.tps = ZWArrayList()
                        }
                    }
                }
                msParagraphProperty.msBidi?.let {
                    val direction = if (msValueCheck(value = it)) ZWDirection.rtl else ZWDirection.ltr
                    localPStyle.direction = direction
                }
                msParagraphProperty.msOutlineLvl?.let {
                    it.msVal?.let {
                        localPStyle.outline = it.toInt()
                    }
                }
                msParagraphProperty.msPStyle?.msVal?.let {
                    val sid = docxToZDocConvObj.importConstants.PARASTYLEIDs[it]
                    if (sid != null) {
                        // Writer ids look like "h2" and become 2; a value that is not numeric
                        // after the prefix throws and is caught below.
                        localPStyle.styleId = sid.removePrefix("h").toInt()
                    }
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", e)
        }
        return localPStyle as T
    }

    /**
     * Set paragraph styles based on MSParagraphProperty.MSPStyle, and listPara styles based on MSParagraphProperty.MSNumPr, if any.
     */
    fun setParaStyle(currentPara: ZWParagraph, msParagraph: MSParagraph) {
        // A paragraph without properties throws here, before the try block is entered.
        val paraProp = msParagraph.msParagraphProperty!!
        val prevStyleMSPStyle = paraProp.msPStyle        // <w:pStyle w:val="ListParagraph"/>
        // This (paraMsStyle) is the MsStyle object referenced by the paragraph's <w:pStyle>.
        val paraMsStyle = prevStyleMSPStyle?.msVal?.let {
            docxToZDocConvObj.msStyles?.getStyle(styleId = it)
        }
        val prevStyleMSId = paraMsStyle
        val msPPrPStyleMSId = prevStyleMSPStyle
        // With no pStyle the lookup uses a null key, so no Writer style is found and the copying
        // steps below are skipped.
        val writerStyleId = this.docxToZDocConvObj.importConstants.PARASTYLEIDs[msPPrPStyleMSId?.msVal]
        val zwParagraphStyle: ZWDefaultParaStyle? = zwDocument.style.styles.para[writerStyleId]
        try {
            /** Check all the parent styles of the given paragraph if it has numbering properties.*/
            if (paraProp.msNumPr == null) {
                prevStyleMSId?.let {
                    var currentStyle: MSStyle? = it
                    val stylesObj = docxToZDocConvObj.msStyles
                    val visitedStyleIds = mutableSetOf<String>()
                    /**While currentStyle has no numPr in its paragraphProperty and has a basedOn style*/
                    while (currentStyle?.msParagraphProperty?.msNumPr == null && currentStyle?.msBasedOn?.msVal != null) {
                        val basedOnId = currentStyle!!.msBasedOn!!.msVal!!
                        // The visited set stops the walk on a basedOn cycle.
                        if (!visitedStyleIds.add(basedOnId))
                            break
                        val basedOnStyle = stylesObj?.getStyle(basedOnId)
                        /**If basedONStyle has numbering then add numbering to current paragraph and break the while loop*/
                        if (basedOnStyle?.msParagraphProperty?.msNumPr != null) {
                            // This writes into the source paragraph model, so later steps treat
                            // the inherited numbering as the paragraph's own.
                            paraProp.msNumPr = basedOnStyle.msParagraphProperty!!.msNumPr
                            break
                        }
                        currentStyle = basedOnStyle
                    }
                }
            }
            // An empty paragraph carrying a section break drops its numbering unless numId is "0".
            if (paraProp.msSectPR != null && msParagraph.paraChildren?.isEmpty() == true && paraProp.msNumPr?.numId?.msVal != "0")
                paraProp.msNumPr = null
            else
                if (zwParagraphStyle?.ls_data != null && paraProp.msNumPr == null)
                    currentPara.style = ZWListParaStyle(listStyleData = zwParagraphStyle.ls_data!!)
            // These copies run after the style may have been replaced, so they land on the new
            // list style.
            zwParagraphStyle?.ml?.let {
                currentPara.style.ml = it
            }
            zwParagraphStyle?.pl?.let {
                currentPara.style.pl = it
            }
            zwParagraphStyle?.ti?.let {
                currentPara.style.ti = it
            }
            docxToZDocConvObj.msStyles?.let { stylesObj ->
                msPPrPStyleMSId?.msVal?.let {
                    // Each check is given its own empty set rather than sharing one.
                    if (stylesObj.isStyleCaps(it, mutableSetOf()))
                        currentPara.caps = true
                    if (stylesObj.isContextualSpace(it, mutableSetOf()))
                        msParagraph.msParagraphProperty?.let {
                            // An empty MSValue marks contextual spacing as present for later
                            // property processing.
                            it.msContextualSpacing = MSValue()
                        }
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("PARAGRAPH Exception while processing paraStyle for paragraph:", e)
        }
    }

}
