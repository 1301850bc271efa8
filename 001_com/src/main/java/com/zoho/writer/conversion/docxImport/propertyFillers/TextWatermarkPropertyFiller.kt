/*
 * Builds a text watermark inside an already-created text box from a Word shape.
 * TextBoxPropertyFiller first fills the generic box properties. The box background is then
 * cleared. Each text-path child of the shape adds a centred paragraph holding the watermark text,
 * styled from the child's style string. It also repositions the box to the margin centre, behind
 * the text, and marks it as a text watermark. Exceptions in either stage are logged and swallowed,
 * so a bad watermark never aborts the wider conversion.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextPath
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import kotlin.math.round

class TextWatermarkPropertyFiller (
    textBox: ZWTextBox,
    document: ZWDocument,
    docxToZdocConversion: DocxToZdocConversion
) {

    val zwTextBox: ZWTextBox = textBox
    val zwDocument: ZWDocument = document
    val docxToZDocConversionObj: DocxToZdocConversion = docxToZdocConversion
    val conversionLogger = docxToZdocConversion.conversionLogger
    suspend fun processTextWatermarkProps(msShape: MSShape, headerFooterFileName: String) {
        try {
            val shapeStyleMap = msShape.style?.msStyleToMap()
            val textBoxPropertyFiller = TextBoxPropertyFiller(zwTextBox, zwDocument, docxToZDocConversionObj)
            // This must run first, because the overrides below replace the background, rotation,
            // position and wrap values it sets.
            textBoxPropertyFiller.processTextBoxProps(msShape, headerFooterFileName)
            val zwTBStyle = zwTextBox.style
            zwTBStyle.bgc = null

            msShape.children.forEach { msShapeChildNode ->
                if (msShapeChildNode is MSFallBackShapeTextPath) {
                    // Content is added before the box style is changed, so the font-size
                    // calculation sees the width set by processTextBoxProps.
                    processWatermarkContentProps(msShape, msShapeChildNode, zwTBStyle)
                    zwTextBox.style.apply {
                        // A rotation that is not a whole number, such as "45.5", fails toInt and
                        // is silently ignored, leaving the rotation unchanged.
                        shapeStyleMap?.get("rotation")?.let { try { rotation = it.toInt() } catch (e: Exception) {} }
                        positionH = ZWPositionH(from = "margin", type = "align", alignVal = "center")
                        positionV = ZWPositionV("center", "margin", "align")
                        wm_info = WatermarkInfo.text
                        wrapType = ZWWrapType.behind
                    }
                }
            }
            conversionLogger.printInfo("Text watermark successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("WATERMARK: Exception in processing text watermark", e)
        }
    }

    private fun processWatermarkContentProps(
        msShape: MSShape,
        msShapeChildNode: MSFallBackShapeTextPath,
        zwTBStyle: ZWTextBoxStyle
    ) {
        val textPathString = msShapeChildNode.textPathString
        // Yields null when the text path has no style, in which case font family, weight and style
        // are simply not set.
        val textStyleMap = msShapeChildNode.style?.msStyleToMap()
        try {
            // With no text-path string, no paragraph is created and all styling below is skipped.
            val watermarkText = textPathString?.let {
                val paragraph = zwTextBox.createParagraph()
                paragraph.style.paragraphAlignment = ZWAlignmentType.center
                paragraph.createText(it)
            }
            watermarkText?.apply watermarkText@{
                this.style.apply {
                    textStyleMap?.get("font-family")?.let {
                        setFontFamily(ConvertUtil.getAlternativeFont(it))
                    }
                    textStyleMap?.get("font-weight")?.let {
                        // Only the exact value "bold" has an effect; numeric weights and other
                        // values leave the text at its default weight.
                        when (it) {
                            "bold" -> setBold(true)
                            else -> {}
                        }
                    }
                    textStyleMap?.get("font-style")?.let {
                        when (it) {
                            "italic" -> setItalics(true)
                            else -> {}
                        }
                    }

                    // Sizes the text so that its characters roughly span the box width. For
                    // example, a width of 400 with "DRAFT" (5 characters) gives 80. The non-null
                    // assertion holds because this block runs only when the text string was
                    // present.
                    setFontSize(round(zwTBStyle.wid / textPathString!!.length.toFloat()))
                    msShape.fillcolor?.let {
                        // The shape's colour is resolved against the document theme, so
                        // theme-referenced colours become concrete RGB components.
                        val zwColor = ConvertUtil.processMSColorToZWColor(it,zwDocument.style.theme).fillColorRGB
                        // Builds a CSS-style "rgb(r,g,b)" string from the first three components
                        // of the resolved fill colour.
                        fgc = "rgb(" + zwColor?.get(0) + "," + zwColor?.get(1) + "," + zwColor?.get(2) + ")"
                    }
                }

            }
        } catch (e: Exception) {
            conversionLogger.printError("WATERMARK: Exception in processing text watermark content", e)
        }
    }
}
