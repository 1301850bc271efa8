package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.msStyleToMap
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextPath
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWWrapType

/**
 * Class to handle the conversion of Text Watermarks.
 * Currently the conversions handles very few properties as required.
 * Conversions available: alignment, font family, bold, italics, font size, rotation and text color.
 */
class TextWatermarkPropertyFiller(textBox: ZWTextBox, document: ZWDocument, docxToZdocConversion: DocxToZdocConversion) {

    val zwTextBox = textBox
    val zwDocument = document
    val docxToZDocConversionObj = docxToZdocConversion
    val uuid = docxToZDocConversionObj.uuid
    /**
     * Function invoked to process the text watermark related properties.
     */
    suspend fun processTextWatermarkProps(msShape: MSShape, headerFooterFileName: String) {
        // Any failure is logged and swallowed, so the text box keeps whatever properties were set
        // before the exception and the conversion continues.
        try {
            // Without a style, no rotation is applied.
            val styleMap = if (msShape.style != null) msStyleToMap(msShape.style!!) else null

            //extracting the text box props, as text watermark is being processed as zw text box
            val textBoxPropObj = TextBoxPropertyFiller(zwTextBox, zwDocument, docxToZDocConversionObj)
            // Text box properties are filled first so the watermark-specific values set below (no
            // background, centred position, wrap) overwrite whatever this call derived.
            textBoxPropObj.processTextBoxProps(msShape, headerFooterFileName)

            //updating specific values that will be required for text watermark
            zwTextBox.style.bgc = null

            //extracting the content and their related props
            for (msShapeChildNode in msShape.children) {
                if (msShapeChildNode is MSFallBackShapeTextPath) {
                    // Each text-path child adds its own centred paragraph to the same text box.
                    processWatermarkContentProps(msShape, msShapeChildNode, zwTextBox.style)
                    zwTextBox.style.run {
                        /*
                        Extracting the style related to rotation.
                        Only the value of 'rotation' is needed; an unparsable value is ignored.
                        */
                        styleMap?.get("rotation")?.let {
                            try {
                                // Only whole-number strings parse; a value such as "45.5" throws,
                                // is ignored, and leaves the rotation set by the text box step.
                                rotation = it.toInt()
                            } catch (e: Exception) {
                            }
                        }
                        //indicates that the text watermark will have its own vertical and horizontal alignments
                        positionH = ZWPositionH(measurement = "margin", type = "align", alignment = "center")
                        positionV = ZWPositionV(alignment = "center", measurement = "margin", type = "align")
                        wm_info = WatermarkInfo.text //setting the watermark type here
                        wrapType = ZWWrapType.behind
                    }
                }
            }
            ConversionLogger(uuid).printInfo("Text watermark successfully processed")
        } catch (e: Exception) {
            ConversionLogger(uuid).printError("WATERMARK: Exception in processing text watermark", e)
        }

    }

    //properties of the inner content to be updated
    private fun processWatermarkContentProps(msShape: MSShape, msShapeChildNode: MSFallBackShapeTextPath, zwTextBoxStyle: ZWTextBoxStyle) {
        val text = msShapeChildNode.textPathString
        //getting the style props of the text
        val textStyleMap = if (msShapeChildNode.style != null) msStyleToMap(msShapeChildNode.style!!) else null

        //extracting the text and their style related props

        val watermarkText = if(text != null) {
            zwTextBox.createParagraph().apply {
                //Since horizontal alignment is not explicitly handled/updated for watermarks, explicitly making the text to align in center
                style.paragraphAlignment = ZWAlignmentType.center
            }.createText(text)
        } else {
            null
        }

        // This block runs only when a text path string exists, so the non-null assertion on the
        // text length in the font-size step below cannot throw here.
        watermarkText?.style?.run {
            textStyleMap?.get("font-family")?.let { fontFamily = ConvertUtil.getAlternativeFont(it) }

            textStyleMap?.get("font-weight")?.let {
                if (it == "bold") {
                    // Only the exact value "bold" is honoured; any other weight leaves bold
                    // unchanged.
                    this@run.bold = true
                }
            }

            textStyleMap?.get("font-style")?.let {
                if (it == "italic") {
                    // Only the exact value "italic" is honoured.
                    this@run.italics = true
                }
            }

            //automatically setting the font size based on the length of the text and width of the text box
            fontSize =Math.rint((zwTextBoxStyle.wid / text?.length!!).toDouble()).toFloat().toDouble()

            //setting the font color
            msShape.fillcolor?.let {
                val rgbCol = ConvertUtil.processMSColorToZWColor(it, zwDocument.defaultBody.defaults.theme)
                    .fillColorRGB
                // Components are read in order, e.g. [255, 0, 0] gives "rgb(255,0,0)".
                fgc = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
            }
        }
    }

}
