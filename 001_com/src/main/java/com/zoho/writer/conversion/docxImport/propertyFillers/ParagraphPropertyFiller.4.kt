package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import kotlin.math.abs

class ParagraphPropertyFiller {

    /*
     * Applies the paragraph properties of a parsed DOCX paragraph onto a
     * PStyle: numbering, alignment, borders, shading, spacing, indents, keep
     * and widow settings, tabs, direction, outline level and paragraph style id.
     */
    inline fun <reified T : PStyle> processParagraphProps(msParagraphProperty: MSParagraphProperty?, info: Info, pStyle: PStyle): T {
        // Kept as a var because setNumberingProperty may hand back a different style object, and
        // every later setter must target that one.
        var paragraphProperty = pStyle
        try{
            msParagraphProperty?.let {
                it.msCnfStyle?.let { paragraphProperty.ps_cnfStyl = "" }
                it.msNumPr?.let {
                    val ilvl = it.ilvl.msVal
                    val numId = it.numId?.msVal
                    if(numId!=null && ilvl!=null) {
                        docxToZDocConvObj.msNumbering?.let {
                            // Numbering is applied only when the numbering definitions hold this
                            // numId and level.
                            it.getMSLvl(numId, ilvl)?.let { paragraphProperty = setNumberingProperty(msNumPr = msParagraphProperty.msNumPr!!, zwParaStyle =  paragraphProperty) }
                        }
                    }
                }

                it.msFrameProperty?.xAlign?.let {
                    if(paragraphProperty?.al!=null){
                        paragraphProperty?.setParagraphAlignment(msParaAlignToZWParaAlign(it))
                    }
                }

                // Applied after the frame alignment, so an explicit jc value wins.
                it.msJc?.msVal?.let { jsAlign->
                    paragraphProperty.setParagraphAlignment(msParaAlignToZWParaAlign(jsAlign))
                }

                it.msPBdr?.let { with(docxToZDocConvObj) { it.toZWBorder()?.let { zwpdBrd -> paragraphProperty?.setBorder(zwpdBrd) } } }
                it.msShd?.let { convertMSShadeToZWColor(it)?.let { color -> paragraphProperty.setBackgroundColor(color)} }
                it.msSpacing?.let { setParaSpacing(it, paragraphProperty)}
                it.msContextualSpacing?.let { paragraphProperty?.setContextualSpacing(msValueCheck(it)) }
                it.msKeepLines?.let { paragraphProperty?.isKeepLinesTogether(msValueCheck(it)) }
                it.msKeepNext?.let { paragraphProperty?.isKeepWithNext(msValueCheck(it)) }
                it.msPageBreakBefore?.let { paragraphProperty?.isPageBreakBefore(msValueCheck(it)) }
                it.msWidowControl?.let { paragraphProperty?.isWindowOrphan(msValueCheck(it)) }
                it.msInd?.let {
                    it.msRight?.let { msRight -> paragraphProperty?.setRightMargin(ConvertUtil.anyToInches(msRight)) }
                    it.msFirstLine?.let {
                        setFirstLineIndent(it, paragraphProperty)
                    }

                    it.msHanging?.let { hanging->
                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(hanging))
                        // With no left margin from the source or the style, hanging becomes a
                        // negative first-line indent: a 0.5in hanging gives "-0.5in".
                        if(it.msLeft == null && paragraphProperty.ml==null && paragraphProperty.pl==null) {
                            paragraphProperty.setTextIndent("${-1*abs(hangingIndent)}in")
                        }else{
                            setHangingIndent(abs(hangingIndent), paragraphProperty)
                        }
                    }

                    // Runs after the hanging branch, so the margin check above sees only margins
                    // set before this call.
                    it.msLeft?.let { _ -> setLeftMargin(it, paragraphProperty) }
                }

                it.msTextAlignment?.msVal?.let { paragraphProperty?.setTs_al(it) }
                it.suppressAutoHyphens?.let{paragraphProperty?.setSupressAutoHyphens(msValueCheck(it))}

                it.msTabs?.msTab?.let { msTab->
                    msTab.forEachIndexed { index, msTab ->
                        if(msTab.msVal!="clear") {
                            // Ids come from the position in the list, so clear entries still use
                            // up an index.
                            toZWTabPoints(msTab, id=ConvertUtil.formatOutputWithPadding(index.toString()))?.let { points -> paragraphProperty?.addTabs(points) }
                        }else{
                            // A "clear" entry empties the whole list, dropping tabs added earlier
                            // in this loop too.
                            paragraphProperty.setTps(ZWArrayList<ZWTabPoints>())
                        }
                    }
                }

                it.msBidi?.let {
                    paragraphProperty.setDirection(
                        if(msValueCheck(it))
                            ZWDirection.rtl
                        else
                            ZWDirection.ltr
                    )
                }

                it.msOutlineLvl?.msVal?.let {
                    paragraphProperty.setOutline(it.toInt())
                }
                it.msPStyle?.msVal?.let {
                    docxToZDocConvObj.importConstants.PARASTYLEIDs[it]?.let { styleId ->
                        paragraphProperty.setStyleId(styleId.removePrefix("h").toInt())
                    }
                }
            }
        }catch (e: Exception){
            // A failure stops the remaining properties, but those already set stay, and the partly
            // filled style is still returned.
            conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", e)
        }
        // The checked cast runs outside the try, so a style that is not a T throws to the caller
        // instead of being logged.
        return paragraphProperty as T
    }
}
