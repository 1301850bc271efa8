/*
 * Copies a drop-cap shape's text into a Word paragraph. For each text paragraph of the shape, its
 * alignment, line spacing and left indent are written onto the paragraph's existing property
 * object, and each portion that has text becomes a styled run added to the paragraph's children.
 * Run formatting goes through ZWConversionUtil, then MSRunPropertyFiller, which gets zwDefault and
 * the shared fontMap. Errors are caught and logged per text paragraph, so later text paragraphs
 * are still converted.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSRunBuilder
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZWConversionUtil
import com.zoho.writer.conversion.mswModel.word.MSInd
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSSpacing
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSDropcapPropertyFiller(
    var zwDefault: ZWDefaults
) {

    fun fillProps(para: MSParagraph, zwShape: ZWShape, fontMap: MutableMap<String, ByteArray>) {
        val exportUtil = ExportUtil()
        // This may be null. Every property write below uses a safe call, so without a property
        // object the alignment, spacing and indent are skipped, but runs are still added.
        val msParaProp: MSParagraphProperty? = para.msParagraphProperty
        val msRun: MSRun = MSRunBuilder().convertToMSRun()
        msRun.msRunChildNodes = arrayListOf()
        val shapeData = zwShape.style.shapeData
        // A null text body or paragraph list leaves the paragraph unchanged.
        shapeData.textBody?.shapeTextParas?.forEach { textPara ->
            try{
                textPara.portions?.forEachIndexed { portionIndex, portion ->
                    val dropCapText = portion.text
                    msRun.msRunChildNodes?.apply {
                        add(MST(msText = dropCapText, msSpace = "preserve"))
                    }
                    // This block runs only for the first portion, so each text paragraph's
                    // properties and runs are emitted once rather than once per portion. A text
                    // paragraph with no portions adds nothing.
                    listOf(textPara).takeIf { portionIndex == 0 }?.let { paraList ->
                        paraList.forEach { shapePara ->
                            val paraStyle = shapePara.style
                            // Only alignments found in the SHAPEPARAALIGN map are translated; any
                            // other value keeps the paragraph's current justification.
                            if (paraStyle?.halign in ConversionConstants.SHAPE.SHAPEPARAALIGN){
                                msParaProp?.msJc = MSValue(ConversionConstants.SHAPE.SHAPEPARAALIGN[paraStyle?.halign])
                                para.msParagraphProperty = msParaProp
                            }
                            if (paraStyle?.spacing != null) {
                                paraStyle.spacing?.line?.let { spacing ->
                                    // Line spacing percent scaled to 240ths of a line
                                    val Spacing = spacing.percent?.times(240)
                                    msParaProp?.msSpacing = MSSpacing(Spacing?.toDouble())
                                }
                            }
                            if (paraStyle?.margin != null){
                                val left = paraStyle.margin?.left
                                // Whenever a margin exists, a new MSInd replaces any earlier
                                // indent, even when its left value is null.
                                msParaProp?.msInd = MSInd()
                                // The left margin is treated as points and converted to twips by
                                // pointToTwips.
                                left?.let { msParaProp?.msInd?.msLeft = exportUtil.pointToTwips(it) }
                            }
                            val txtArray = shapePara?.portions
                            val runLen: Int? = txtArray?.size
                            // portions cannot be null here, because this block runs only inside
                            // the forEachIndexed over that same list.
                            for (j in 0 until runLen!!) {
                                val shapeRun = txtArray?.get(j)
                                // Portions without text are skipped, so no empty run is written.
                                if (shapeRun?.text != null) {
                                    val shapeText = shapeRun.text
                                    val msRun = MSRunBuilder().convertToMSRun()
                                    msRun.msRunChildNodes = arrayListOf()
                                    msRun.msRunChildNodes?.apply {
                                        add(MST(msText = shapeText, msSpace = "preserve"))
                                    }
                                    val runProps = ZWConversionUtil().convertToWriterRunFormat(shapeRun, shapeData)
                                    val msRunProp = MSRunPropertyFiller().convertToMSRunProperty(runProps, zwDefault, fontMap)
                                    msRun.msRunProperty  = msRunProp
                                    para.paraChildren?.add(msRun)
                                }
                            }

                        }
                    }
                }
            } catch(e:Exception) {
                // Runs added before the failure stay in the paragraph.
                Logger.e("KMP_Export_Docx::Exception while processing dropCap properties", e)
            }
        }
    }


}
