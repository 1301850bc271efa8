package com.zoho.writer.conversion.docxImport.propertyFillers

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSFrameProperty
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.pointToPixel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWDropCapData
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.ds.ZWArrayList

class DropCapPropertyFiller(val docxToZDocConvObj: DocxToZdocConversion) {
    val zwDocument: ZWDocument = docxToZDocConvObj.zwDocument
    /**
     * Overwritten by getCurrentParaContent with the size of each run that has one, so the last
     * such run wins. processDropCapProps reads it, so createDropCap must run first on the same
     * instance. It is reset to the default at the start of each paragraph.
     */
    var fontSize = 53f // Default font size for drop caps

    /**
     * Creates a drop-cap shape from the paragraph content
     * @param msParagraph The MSW paragraph that contains the drop cap
     * @param paragraph The ZWParagraph that will contain the drop cap
     * @return The created drop-cap shape
     */
    fun createDropCap(
        msParagraph: MSParagraph,
        paragraph: ZWParagraph,
        tcActions: ZWArrayList<TCStyle>? = null
    ): ZWShape {
        val listOfTexts = seperateHeadAndTail(getCurrentParaContent(msParagraph))

        val text = if (listOfTexts.size == 1){
            listOfTexts[0]
        }else{
            // now we have to adjust text of the run that has first character.
            paragraph.children.insertAsFirst(ZWText(0, 0, listOfTexts[1]))
            listOfTexts[0]
        }

        val upperText = text.uppercase()

        val dropStyle = "normal" // Default droptype is always normal
        paragraph.createText("")
        paragraph.insertDropCap(dropStyle, upperText)
        // Removes the last child after the drop cap is inserted. This pairs with the empty text
        // created just above.
        paragraph.children.removeLast()
        // Relies on insertDropCap placing the shape as the first child. The cast throws otherwise.
        val returnVal = paragraph.children.first as ZWShape

        return returnVal
    }

    /**
     * Separates the given text into head and tail.
     * For example, "Hello" becomes ["H", "ello"]
     * @param text The input text string
     * @return List containing head and tail characters
     */
    private fun seperateHeadAndTail(text: String): List<String> {
        return if (text.length <= 1){
            listOf(text)
        }else{
            val firstCharacter = text.first().toString()
            listOf(firstCharacter,text.drop(1))
        }

    }

    /**
     * Extracts the text content from the paragraph for the drop cap.
     * Collects the first text node of each run, including runs inside insertions and deletions,
     * and updates the font size from those runs.
     * @param msParagraph The MSW paragraph
     * @return The extracted text content
     */
    private fun getCurrentParaContent(msParagraph: MSParagraph): String {
        fontSize = 53f // Default font size for drop caps
        var dropCapText = ""

        msParagraph.paraChildren?.forEach { paraNode ->
            when (paraNode) {
                is MSRun -> {
                    try {
                        // Throws if the run has no children or its first child is not text. The
                        // run is then skipped and its font size is not read.
                        val msRunChildNodes = paraNode.msRunChildNodes.get(0) as MST
                        dropCapText += msRunChildNodes.msText
                        getRunFontSize(msParagraph, paraNode).also {
                            if (it != null) {
                                fontSize = it
                            }

                        }
                    } catch (e: Exception) {
                        Logger.e("KMP_Import_Docx:DROPCAP Exception while getting drop-cap text: ${e.message}")
                    }
                }
                is MSIns -> {
                    paraNode.nodes?.forEach { runNode ->
                        if (runNode is MSRun) {
                            try {
                                val msRunChildNodes = runNode.msRunChildNodes.get(0) as MST
                                dropCapText += msRunChildNodes.msText
                                getRunFontSize(msParagraph, runNode).also {
                                    if (it != null) {
                                        fontSize = it
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.e("KMP_Import_Docx:DROPCAP Exception while getting drop-cap text from insertion node: ${e.message}")
                            }
                        }
                    }
                }
                is MSDel -> {
                    // Text from deleted runs is included too, so the drop-cap text matches what
                    // the paragraph held before tracked changes were applied.
                    paraNode.nodes?.forEach { runNode ->
                        if (runNode is MSRun) {
                            try {
                                val msRunChildNodes = runNode.msRunChildNodes.get(0) as MST
                                dropCapText += msRunChildNodes.msText
                                getRunFontSize(msParagraph, runNode).also {
                                    if (it != null) {
                                        fontSize = it
                                    }
                                }
                            } catch (e: Exception) {
                                Logger.e("KMP_Import_Docx:DROPCAP Exception while getting drop-cap text from deletion node: ${e.message}")
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        return dropCapText
    }

    /**
     * Extracts the font size in points from the run property, falling back to the paragraph's run property
     * @param msParagraph The MSW paragraph
     * @param msRun The run to read the size from
     */
    private fun getRunFontSize(msParagraph: MSParagraph,msRun: MSRun?):Float? {
        msRun?.msRunProperty?.msSize?.msVal?.let {
            // DOCX run sizes are in half-points, so msVal 24 gives 12f points.
            return it.toFloat()/2
        }
        msParagraph.msParagraphProperty?.msRunProperty?.msSize?.msVal?.let {
            return it.toFloat()/2
        }
        return null
    }

    /**
     * Processes the drop cap properties from MSFrameProperty and applies them to the drop-cap shape
     * @param msFrameProperty The frame property from the paragraph property
     * @param dropCapShape The drop-cap shape to apply properties to
     */
    fun processDropCapProps(msFrameProperty: MSFrameProperty, dropCapShape: ZWShape) {
        // This cast sits outside the try, so a shape without drop-cap data throws to the caller.
        val dropCapShapeData = dropCapShape.style.shapeData as ZWDropCapShapeData
        dropCapShapeData.let {
            // Replaces any earlier drop-cap data. 0.0625in is the right margin unless hSpace
            // overrides it below.
            it.dropcapData = ZWDropCapData(style = "normal")
            val dropCapData = it.dropcapData!!
            dropCapData.mr = "0.0625in"

            try {
                // Every frame setting below, including width, height, wrap and hSpace, is applied
                // only when lines is present.
                msFrameProperty.lines?.let { linesToDrop ->
                    // Process lines property
                    dropCapData.linestodrop = linesToDrop.toInt()

                    // Process dropCap property (drop or margin)
                    msFrameProperty.dropCap?.let { dropCapType ->
                        if (dropCapType == "margin") {
                            // Adjust position to margin
                            dropCapData.type = "MARGIN"
                            // Margin drop caps are shifted by the same amounts in both the style
                            // position and the transform position, so the two stay in agreement.
                            dropCapShape.style.positionH?.apply {

                                left = -64f
                            }
                            dropCapShape.style.positionV?.apply {

                                top = 7f
                            }
                            dropCapShape.style.shapeData.properties?.transformProperties?.apply {
                                position?.left = -64f
                            }
                            dropCapShape.style.shapeData.properties?.transformProperties?.apply {
                                position?.top = 7f
                            }
                        } else {
                            dropCapData.type = "DROP"
                        }
                    }

                    // Process width property
                    msFrameProperty.width?.let { width ->
                        val widthInPixel = ConvertUtil.twipToPoint(width).pointToPixel()
                        dropCapShapeData.properties?.transformProperties?.dimension?.width = widthInPixel

                            // The style width always takes the font size, whether or not a frame
                            // width is given. Only the transform width uses the converted value.
                            dropCapShape.style.wid = fontSize

                    }
                        ?: kotlin.run {
                            // With no frame width, the font size stands in for the width.
                            dropCapShapeData.properties?.transformProperties?.dimension?.width = fontSize
                            dropCapShape.style.wid = fontSize
                        }

                    // Process height property
                    msFrameProperty.height?.let { height ->
                        val heightInPixel = ConvertUtil.twipToPoint(height).pointToPixel()
                        dropCapShapeData.properties?.transformProperties?.dimension?.height = heightInPixel

                            dropCapShape.style.ht = fontSize
                    }
                        ?: kotlin.run {
                            dropCapShapeData.properties?.transformProperties?.dimension?.height = fontSize
                            dropCapShape.style.ht = fontSize
                        }
                    // Process wrap property
                    msFrameProperty.wrap?.let { wrap ->
                        if (wrap == "none") {
                            // Runs after the margin adjustment, so a frame with no wrap also drops
                            // those positions.
                            dropCapShapeData.wrapType = null
                            dropCapShape.style.positionH = null
                            dropCapShape.style.positionV = null
                        }
                    }

                    // Process hSpace property (margin from text)
                    msFrameProperty.hSpace?.let { hSpace ->
                        val marginValue = ConvertUtil.anyToInches(hSpace.toString())

                        dropCapData.mr = marginValue
                        dropCapShape.style.mr = marginValue

                        //Set margin right to the drop cap shape data
                        (dropCapShape.style.shapeData as ZWDropCapShapeData).mr = marginValue
                    }
                }
                // Runs whether or not lines was present. It is skipped only when an earlier step
                // threw, and it throws itself if the text body has no paragraph or portion.
                dropCapShapeData.textBody?.shapeTextParas?.get(0)?.portions?.get(0)?.props?.size = fontSize
            } catch (e: Exception) {
                Logger.e("KMP_Import_Docx:DROPCAP Exception while processing drop-cap properties: ${e.message}")
            }
        }
    }
}
