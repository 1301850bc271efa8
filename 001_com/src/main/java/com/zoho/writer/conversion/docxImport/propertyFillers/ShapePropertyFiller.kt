package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapType
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.convertRGBStringToArray
import com.zoho.writer.conversion.utils.convertZWThemeToRGBColor
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWFontVariant
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWShapeCap
import com.zoho.writer.docTree.styles.ZWShapeContentParagraph
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontweight
import com.zoho.writer.docTree.styles.ZWShapeMMInfos
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeStrike
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBody
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionProps
import com.zoho.writer.docTree.styles.ZWShapeTextBodyProps
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFont
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFontFamily
import com.zoho.writer.docTree.styles.ZWShapeUnderline
import com.zoho.writer.docTree.styles.ZWShapeValign
import com.zoho.writer.docTree.styles.ZWTextStyle
import java.util.Locale

/**
 * Fills shape style and shape data from fallback shape elements. It uses the conversion's
 * document, logger and unzipper.
 */
class ShapePropertyFiller(docxToZdocConversion: DocxToZdocConversion) {

    val zwDocument: ZWDocument = docxToZdocConversion.zwDocument

    val docxToZdocObj: DocxToZdocConversion = docxToZdocConversion

    val conversionLogger: ConversionLogger = docxToZdocConversion.conversionLogger

    val unzipper: DocxUnzipper = docxToZdocConversion.unzipper

    val unSupportedFeatures: List<String> = docxToZdocConversion.unSupportedFeatures

    val removedFeatures: List<String> = docxToZdocConversion.removedFeatures


    /**
     * Copies wrap, fill, stroke and text box content from the fallback shape children into
     * shapeData and zwShapeStyle. Text styling failures are logged per portion and do not stop the
     * rest of the shape.
     */
    suspend fun processShapeChildren(
        children: List<MSFallBackShapeElements>,
        zwShapeStyle: ZWShapeStyle?,
        shapeData: ZWShapeData,
        pictChildNode: MSFallBackShapeAllAttributes,
        headerFooterFileName: String,
        zwShape: ZWRoot,
        styleMap: Map<String, String>?
    ) {
        // Shape data must already carry properties; a null here throws before any child is
        // processed.
        var shapeProps = shapeData.properties!!
        // get z-index of the shape
        val zIndex = styleMap?.get("z-index")
        // A leading minus sign puts the shape behind the text; any other value, including "0",
        // puts it in front. A wrap element among the children can still override this.
        if (zIndex != null) {
            if (zIndex.startsWith("-")) {
                zwShapeStyle?.shapeWrapType = ZWWrapType.behind
            } else {
                zwShapeStyle?.shapeWrapType = ZWWrapType.front
            }
        }
        // Children are handled in document order, and the order matters. A text box reads
        // shapeProps.fill for its default text colour, so a fill element that comes after the text
        // box is not seen by it. A wrap element can also override the wrap type set from z-index
        // above.
        for (child in children) {
            if (child is MSFallBackShapeWrapProps) {
                val wrapType = child.type_uvsp8ms
                if (wrapType != null) {
                    // Square maps to square and None keeps the current wrap type; any other value
                    // forces front.
                    if (wrapType == MSFallBackShapeWrapType.Square.value) {
                        zwShapeStyle?.shapeWrapType = ZWWrapType.square
                    } else if (!(wrapType == (MSFallBackShapeWrapType.None.value))) {
                        zwShapeStyle?.shapeWrapType = ZWWrapType.front
                    }
                }
            } else if (child is MSFallBackShapeFillProps) {
                val shapeFill = convertToZWShapeFill(child,
                    shapeProps, pictChildNode ,headerFooterFileName)
                shapeProps.fill = shapeFill
            } else if (child is MSFallBackShapeStrokeProps) {
                convertToZWShapeStroke(child,
                    shapeProps, pictChildNode ,headerFooterFileName)
            } else if (child is MSFallBackShapeTextBox) {
                val textBox: MSFallBackShapeTextBox = child
                val shapeContent = textBox.shapeContent
                shapeContent?.let {
                    // The loop below reads zwShape.children, so the text box content has to be
                    // parsed into zwShape through this wrapper before it is mirrored into the
                    // shape text body.
                    val wrapper = DocxToZdocConversion.Wrapper(zwShape)
                    docxToZdocObj.parseMSChildrenNode(wrapper, shapeContent.msBodyChildNodes, headerFooterFileName)

                    val zwShapeTextBody = ZWShapeTextBody()
                    // Each text box child gets a fresh text body, so a second text box in the same
                    // shape replaces the first one's text.
                    shapeData.textBody = zwShapeTextBody
                    zwShape.children.forEach {
                        if(it is ZWParagraph){
                            var zwInlineParaStyle =  it.style
                            var zwShapePara: MutableList<ZWShapeContentParagraph>
                            var TextbodyParas = zwShapeTextBody.shapeTextParas
                            // The paragraph list is created on the first paragraph and reused for
                            // every later one, so paragraphs keep their source order.
                            if(TextbodyParas != null){
                                zwShapePara =TextbodyParas
                            }else{
                                zwShapePara = arrayListOf()
                            }

                            val shapeTextBodyPara = ZWShapeContentParagraph()

                            zwShapePara?.add(shapeTextBodyPara)
                            zwShapeTextBody.shapeTextParas = zwShapePara

                            val paraChild = it.children

                            // An empty paragraph still gets a placeholder portion with empty text,
                            // so blank lines in the text box survive.
                            if(paraChild.isNotEmpty()){

                                paraChild.forEach {
                                    val textBodyPortion = ZWShapeTextBodyPortion()
                                    var textBodyPortionProps =  ZWShapeTextBodyPortionProps()
                                    if(it is ZWText){
                                        val zwTextStyle = it.style

                                        try {
                                            // Any fw value other than "none" or "false" counts as
                                            // bold. The fs/italic check below uses the same rule.
                                            zwTextStyle.fw?.let { lWeight ->
                                                textBodyPortionProps.bold = (!(lWeight == "none" || lWeight == "false"))
                                            }

                                            zwTextStyle.fs?.let { LFs ->
                                                textBodyPortionProps.italic = (!(LFs == "none" || LFs == "false"))
                                            }
                                            zwTextStyle.td?.let { lTextDec ->
                                                if(lTextDec.contains("underline")){
                                                    textBodyPortionProps.underline = ZWShapeUnderline.Single.value
                                                }
                                                if(lTextDec.contains("line-through")){
                                                    textBodyPortionProps.strike = ZWShapeStrike.Single.value
                                                }
                                            }
                                            zwTextStyle.fv?.let { lfv ->
                                                if(lfv == ZWFontVariant.allCaps.value){
                                                    textBodyPortionProps.cap = ZWShapeCap.Allcaps.value
                                                }else if(lfv == ZWFontVariant.SmallCaps.value){
                                                    textBodyPortionProps.cap = ZWShapeCap.Smallcaps.value
                                                }
                                            }

                                            // An explicit fw_i takes priority over the bold flag.
                                            // Map.getValue throws for a weight missing from
                                            // ZWSHAPE_FONT_WEIGHT; the catch below then skips the
                                            // remaining steps, so the portion keeps no props but
                                            // is still added if it has text.
                                            zwTextStyle.fw_i?.let { lFontWeight ->
                                                textBodyPortionProps.fontweight = ConvertUtil.ZWSHAPE_FONT_WEIGHT.getValue(
                                                    lFontWeight.toString())
                                            }?:run {
                                                if(textBodyPortionProps.bold == true){
                                                    textBodyPortionProps.fontweight = ZWShapeFontweight.Bold.value
                                                }else{
                                                    textBodyPortionProps.fontweight = ZWShapeFontweight.Normal.value
                                                }
                                            }
                                            // Text with no size defaults to 11.0.
                                            zwTextStyle.size?.let { lfs ->
                                                textBodyPortionProps.size = lfs
                                            }?: run{
                                                textBodyPortionProps.size = 11.0f
                                            }
                                            zwTextStyle.ff?.let { lFontFamily ->
                                                val zwfontFamily = ConvertUtil.getAlternativeFont(lFontFamily)
                                                textBodyPortionProps.font = ZWShapeTextBoxParaFont(
                                                    "MINOR", ZWShapeTextBoxParaFontFamily(zwfontFamily))
                                            }?: run{
                                                // The font falls back in this order: the heading
                                                // style "h"+hd, then "h0", then Arimo. The "h0"
                                                // lookup uses !!, so a document without an "h0"
                                                // style throws here and the portion ends up without
                                                // props.
                                                var defaultFF = "Arimo"
                                                var haveFF = false

                                                zwInlineParaStyle.hd?.let {
                                                    val defaultParaStyle =
                                                        zwDocument.style.styles.para["h"+it] as ZWDefaultParaStyle?

                                                    defaultParaStyle?.textFormat?.ff?.let { lFontFamily ->
                                                        defaultFF = ConvertUtil.getAlternativeFont(lFontFamily)
                                                        haveFF = true
                                                    }
                                                }

                                                if(!haveFF){
                                                    val defaultParaStyle = zwDocument.style.styles.para["h0"]!! as ZWDefaultParaStyle
                                                    defaultParaStyle.textFormat?.ff?.let { lFontFamily ->
                                                        defaultFF = ConvertUtil.getAlternativeFont(lFontFamily)
                                                    }
                                                }
                                                textBodyPortionProps.font = ZWShapeTextBoxParaFont(
                                                    "MINOR", ZWShapeTextBoxParaFontFamily(defaultFF))

                                            }
                                            // Black is the default. It is replaced only by the
                                            // three recognised formats, so a string matching none
                                            // of them stays black. Only a null fgc falls back to
                                            // the fill-based contrast colour.
                                            var rgbint: List<Int> = convertRGBStringToArray("rgb(0,0,0)")
                                            zwTextStyle.fgc?.let { lRgbInt:String ->
                                                if (lRgbInt.startsWith("[") && lRgbInt.endsWith("]")) {
                                                    // Convert the string "[215,15,51]" to a list of integers
                                                    rgbint = lRgbInt.trim('[', ']')
                                                        .split(",")
                                                        .map { it.trim().toInt() }
                                                }else if(lRgbInt.indexOf("rgb") != -1){
                                                    rgbint = convertRGBStringToArray(lRgbInt)
                                                }else if(lRgbInt.indexOf("zw") != -1){
                                                    val rgbColor = convertZWThemeToRGBColor(lRgbInt,zwDocument.style.theme)
                                                    rgbint = convertRGBStringToArray(rgbColor!!)
                                                }
                                            }?:run{
                                                rgbint = getShapeContentColorBasedOnFill(shapeProps)
                                            }

                                            val solidFillColor = ZWShapeSolidFillColor.default
                                            solidFillColor.fillColorRGB = rgbint
                                            val zwShapeSoftFill = ZWShapeSolidFill()
                                            zwShapeSoftFill.color = solidFillColor
                                            val zwFillColor = ZWShapeFill.default
                                            zwFillColor.shapeFillType = ZWShapeFillType.Solid
                                            zwFillColor.solidFill = zwShapeSoftFill
                                            textBodyPortionProps.fill = zwFillColor
                                            textBodyPortion.props = textBodyPortionProps

                                        }catch (e: Exception){
                                            conversionLogger.printError("SHAPES: Exception while processing text styles", e)
                                        }
                                    }
                                    else if(it is ZWTextMergeField){
                                        // This mirrors the ZWText branch with three differences:
                                        // there is no font-variant caps handling, the font family
                                        // is used as-is without getAlternativeFont, and a missing
                                        // family falls back to Arial.
                                        val zwTextStyle = it.fieldValue.style

                                        try {
                                            zwTextStyle.fw?.let { lWeight ->
                                                textBodyPortionProps.bold = (!(lWeight == "none" || lWeight == "false"))
                                            }

                                            zwTextStyle.fs?.let { LFs ->
                                                textBodyPortionProps.italic = (!(LFs == "none" || LFs == "false"))
                                            }
                                            zwTextStyle.td?.let { lTextDec ->
                                                if(lTextDec.contains("underline")){
                                                    textBodyPortionProps.underline = ZWShapeUnderline.Single.value
                                                }
                                                if(lTextDec.contains("line-through")){
                                                    textBodyPortionProps.strike = ZWShapeStrike.Single.value
                                                }
                                            }

                                            zwTextStyle.fw_i?.let { lFontWeight ->
                                                textBodyPortionProps.fontweight = ConvertUtil.ZWSHAPE_FONT_WEIGHT.getValue(
                                                    lFontWeight.toString())
                                            }?:run {
                                                if(textBodyPortionProps.bold == true){
                                                    textBodyPortionProps.fontweight = ZWShapeFontweight.Bold.value
                                                }else{
                                                    textBodyPortionProps.fontweight = ZWShapeFontweight.Normal.value
                                                }
                                            }
                                            zwTextStyle.size?.let { lfs ->
                                                textBodyPortionProps.size = lfs
                                            }?: run{
                                                textBodyPortionProps.size = 11.0f
                                            }
                                            zwTextStyle.ff?.let { lFontFamily ->
                                                textBodyPortionProps.font = ZWShapeTextBoxParaFont(
                                                    "MINOR", ZWShapeTextBoxParaFontFamily(lFontFamily))
                                            }?: run{
                                                textBodyPortionProps.font = ZWShapeTextBoxParaFont(
                                                    "MINOR", ZWShapeTextBoxParaFontFamily("Arial"))
                                            }
                                            var rgbint: List<Int> = convertRGBStringToArray("rgb(0,0,0)")
                                            zwTextStyle.fgc?.let { lRgbInt:String ->
                                                if (lRgbInt.startsWith("[") && lRgbInt.endsWith("]")) {
                                                    // Convert the string "[215,15,51]" to a list of integers
                                                    rgbint = lRgbInt.trim('[', ']')
                                                        .split(",")
                                                        .map { it.trim().toInt() }
                                                }else if(lRgbInt.indexOf("rgb") != -1){
                                                    rgbint = convertRGBStringToArray(lRgbInt)
                                                }else if(lRgbInt.indexOf("zw") != -1){
                                                    val rgbColor = convertZWThemeToRGBColor(lRgbInt,zwDocument.style.theme)
                                                    rgbint = convertRGBStringToArray(rgbColor!!)
                                                }
                                            }?:run{
                                                rgbint = getShapeContentColorBasedOnFill(shapeProps)
                                            }
                                            val solidFillColor = ZWShapeSolidFillColor.default
                                            solidFillColor.fillColorRGB = rgbint
                                            val zwShapeSoftFill = ZWShapeSolidFill()
                                            zwShapeSoftFill.color = solidFillColor
                                            val zwFillColor = ZWShapeFill.default
                                            zwFillColor.shapeFillType = ZWShapeFillType.Solid
                                            zwFillColor.solidFill = zwShapeSoftFill
                                            textBodyPortionProps.fill = zwFillColor
                                            textBodyPortion.props = textBodyPortionProps

                                        }catch (e: Exception){
                                            conversionLogger.printError("SHAPES: Exception while processing merge field text styles", e)
                                        }
                                    }

                                    // Reuses the paragraph's existing portion list when there is
                                    // one, so portions accumulate in child order.
                                    val textBodyPortions = shapeTextBodyPara.portions  ?: arrayListOf()
                                    if(it is ZWText){
                                        textBodyPortion.text = it.text
                                    }else if(it is ZWTextMergeField  && it.fieldValue.text.length > 0){

                                        // Next-record fields get the fixed id "NEXT" and a display
                                        // name of "Next Record". All '#' characters are removed
                                        // from the visible text.
                                        if(it.style_2.ftype == "nextrecord"){
                                            try {
                                                var displayName = "Next Record"
                                                val id = "NEXT"

                                                displayName = ConvertUtil.getClearText(displayName)

                                                textBodyPortion.text = it.fieldValue.text.replace(Regex("#"), "")

                                                val zwShapeMMinfo = ZWShapeMMInfos()
                                                zwShapeMMinfo.id = ConvertUtil.getPlainText(id)
                                                zwShapeMMinfo.displayName = displayName
                                                zwShapeMMinfo.type = "text"
                                                textBodyPortion.mminfo = zwShapeMMinfo
                                                // The text and mminfo are set on the portion before
                                                // this insertion, so if zwShapeStyle or mminfos is
                                                // null the throw is logged and the portion is still
                                                // added.
                                                zwShapeStyle?.mminfos!![displayName] = zwShapeMMinfo

                                            } catch (e: Exception) {
                                                conversionLogger.printError("SHAPES: Exception while processing nextrecord merge field", e)
                                            }
                                        }
                                        else{
                                            textBodyPortion.text = it.fieldValue.text

                                            it.style_2.id
                                            var name = it.fieldValue.text

                                            try {

                                                // Strips the guillemets, so «FirstName» becomes
                                                // FirstName. The cleaned name is both the display
                                                // name and the mminfos key, so two fields with the
                                                // same name share one entry and the last one wins.
                                                name = name.replace("\u00AB", "").replace("\u00BB", "")
                                                name = name.removePrefix("\u00AB").removeSuffix("\u00BB")
                                                name = ConvertUtil.getClearText(name)


                                                val zwShapeMMinfo = ZWShapeMMInfos()
                                                zwShapeMMinfo.id = ConvertUtil.getPlainText(name)
                                                zwShapeMMinfo.displayName = name
                                                zwShapeMMinfo.type = "text"
                                                textBodyPortion.mminfo = zwShapeMMinfo
                                                zwShapeStyle?.mminfos!![name] = zwShapeMMinfo

                                            }catch (e: Exception){
                                                conversionLogger.printError("SHAPES: Exception while processing merge field", e)
                                            }

                                        }


                                    }
                                    // Only portions with non-null text are kept. Children that are
                                    // neither ZWText nor a non-empty merge field are dropped here.
                                    textBodyPortion.text?.let {
                                        textBodyPortions.add(textBodyPortion)
                                        shapeTextBodyPara.portions = textBodyPortions
                                    }
                                }
                            }else{
                                // adding Default place holder text
                                val shapeTextBodyPortion = shapeTextBodyPara.portions ?: arrayListOf()
                                val defaultOBJECT = ConversionConstants.SHAPE.DFEAULT_OBJECTS.ZWSHAPE_PORTION_OBJECT
                                defaultOBJECT.text = ""
                                shapeTextBodyPortion.add(defaultOBJECT)
                                shapeTextBodyPara.portions = shapeTextBodyPortion
                            }
                            // A null portion list means no child produced a portion with text, for
                            // example only merge fields with empty text. In that case the
                            // paragraph just appended is dropped again, so the text body never
                            // holds a paragraph without portions.
                            shapeTextBodyPara.portions?.let {
                                // This cast expects every paragraph style to be a ZWParaStyle.
                                // There is no try around it, so a mismatch propagates out of
                                // processShapeChildren.
                                val paraStyle = zwInlineParaStyle as ZWParaStyle
                                var textBodyParaProps = ZWShapeTextBodyPortionProps()
                                val zwParaStyle = convertToZWShapeParaStyle(paraStyle)
                                shapeTextBodyPara.style = zwParaStyle
                            }?:run{
                                zwShapePara?.removeLast()
                            }

                        }
                        if(it is ZWTable){
                        }
                    }

                    //   Setting properties to the textbody
                    val zwShapeTextBodyProps = ZWShapeTextBodyProps.default
                    zwShapeTextBody.shapeTextBodyProps = zwShapeTextBodyProps
                    try{
                        // Locale.ROOT keeps the uppercasing independent of the default locale, so
                        // "middle" always becomes "MIDDLE". A shape without v-text-anchor is
                        // centred vertically.
                        styleMap?.get("v-text-anchor")?.let { valign ->
                            zwShapeTextBodyProps.valign = valign.uppercase(Locale.ROOT)
                        }?: run{
                            zwShapeTextBodyProps.valign = ZWShapeValign.Middle.value
                        }
                    }catch (e: Exception){
                        conversionLogger.printError("SHAPES: Exception while processing shape text vertical align", e)
                    }
                }
            }
        }
    }

    /**
     * Picks white or black text to contrast with the shape's solid fill. It uses weighted
     * brightness R*0.299 + G*0.587 + B*0.114 with a threshold of 123. For example, yellow
     * [255,255,0] gives about 225.9, so black is returned; navy [0,0,128] gives about 14.6, so
     * white is returned. With no solid fill colour, the null access throws, the error is logged
     * and white is returned.
     */
    private fun getShapeContentColorBasedOnFill(shapeProps:ZWShapeProps): MutableList<Int> {
        var shapeContentColorRGB = mutableListOf<Int>(255,255,255)
        try{
            var fillColor = shapeProps?.fill?.solidFill?.color?.fillColorRGB
            val brightness = fillColor!![0] * 0.299 + fillColor[1] * 0.587 + fillColor[2] * 0.114
            // Apply threshold to determine if the color is dark or light
            if (brightness < 123) {
                return shapeContentColorRGB
            } else {
                shapeContentColorRGB = mutableListOf<Int>(0,0,0)
                return shapeContentColorRGB
            }

        }catch (e: Exception){
            conversionLogger.printError("SHAPES: Exception while processing shape paragraph foreground", e)
        }
        return  shapeContentColorRGB
    }

    /**
     * Builds the shape fill in several passes. The fill type is mapped first, and a gradient is
     * built and attached whatever the type, with the type string reused as the gradient style. An
     * image source is then loaded, and finally the solid-fill details are applied.
     */
    private suspend fun convertToZWShapeFill(props: MSFallBackShapeFillProps, shapeProps:ZWShapeProps, pictChildNode: MSFallBackShapeAllAttributes, headerFooterFileName: String): ZWShapeFill {

        val zwShapeFill = ZWShapeFill.default
        // setting Fill type from props to ZWShapeFill
        props.type?.let {
            if(it == MSFallBackShapeFillTypes.solid.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Solid

            }else if(it == MSFallBackShapeFillTypes.gradient.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Gradient

            }else if(it == MSFallBackShapeFillTypes.pattern.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Pattern

            }else if(it == MSFallBackShapeFillTypes.tile.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Tile

            }else if(it == MSFallBackShapeFillTypes.frame.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Frame
            }
        }

        // setting Gradient fill from props to ZWShapeFill
        val zwShapeGradFill = ZWGradientFill()
        // The angle, stops, focus and position are copied only when present, so missing attributes
        // keep the ZWGradientFill defaults.
        props.angle?.let {
            zwShapeGradFill.angle = it.toDouble()
        }

        props.colors?.let {
            val gradStopColors = arrayListOf<ZWGradientStopColor>()
            for(color in it){
                val zwGradStopColor = ZWGradientStopColor()
                color.offset?.let {
                    zwGradStopColor.offset = it.toDouble()
                }

                color.color?.let {
                    var rgbColor = convertRGBStringToArray(it)
                    rgbColor[3] = rgbColor[3]/255
                    zwGradStopColor.color = rgbColor
                }
                gradStopColors.add(zwGradStopColor)
            }
            zwShapeGradFill.stop = gradStopColors
        }

        props.focus?.let {
            zwShapeGradFill.focus = it.toDouble()
        }
        props.focusposition?.let {
            zwShapeGradFill.focusposition = it
        }

        props.type?.let {
            zwShapeGradFill.style = it
        }

        zwShapeFill.gradientFill = zwShapeGradFill

        // setting src from props to ZWShapeFill
        var isImageFill: Boolean = false
        // An existing zwHashId is reused. Otherwise the image bytes are read from the package at
        // headerFooterFileName+src and stored under a new image style's hash id.
        props.src?.let {
            isImageFill = true
            try {
                // Image files are converted to separate buket so that it will be converted base64 format while pasting or unpasting
                try {
                    props.zwHashId?.let { imageHashId ->
                        zwShapeFill.imgHashId = imageHashId
                    }?: run{
                        val imageStyle = ZWShapeImageStyle.default
                        props.src?.let { srcValue ->
                            val lImageInputStream = unzipper.getInputStream(headerFooterFileName+srcValue)
                            WriterConversionResources.upsertImageByteArray(imageStyle.imgHashId, lImageInputStream.readBytes())
                            zwShapeFill.imgHashId = imageStyle.imgHashId
                        }
                    }
                } catch (e: Exception) {
                    // If the image cannot be loaded, the fill is set to fully opaque and
                    // stretched.
                    zwShapeFill.fill_opacity = 100
                    zwShapeFill.imageStretchMode = ZWImageStretchMode.Stretch.value
                    conversionLogger.printError("SHAPES: Exception while processing shape fill image", e)
                }
            } catch (e: Exception) {

            }
        }

        props.type?.let {
            if(it == MSFallBackShapeFillTypes.solid.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Solid
                val colorCT = props.color
                val opacity = props.opacity

                val zwShapeSolidFull = ZWShapeSolidFill()

                val zwColor = ZWShapeSolidFillColor.default

                // The image name comes from zwHashId if present. Otherwise it is the target of the
                // image relationship whose id equals src without '#', or whose id contains
                // "[src]".
                if (props.src != null){
                    var fillImageFileName = ""
                    if(props.zwHashId != null){
                        fillImageFileName = props.zwHashId!!
                    }else{
                        val imageId = props.src!!
                        docxToZdocObj.relTypeCollection.forEach { relType ->
                            // (--[rId])
                            val regex = "\\[$imageId\\]".toRegex()
                            if ((relType.id == imageId.replace("#","") || regex.containsMatchIn(relType.id)) && relType.type == RewriteConstants.MS_DOCX_FILE_ATTRIBUTES.IMAGE_REL_TYPE) {
                                fillImageFileName = relType.target
                                return
                            }
                        }
                    }

                    val fillImage = ZWShapeImageStyle.default
                    fillImage.imgHashId = fillImageFileName

                    zwColor.image = fillImage

                }

                // Theme colours starting with "zw" are resolved against the document theme. An
                // "rgb" string has its alpha scaled by opacity, so alpha 200 with opacity 50 gives
                // 100. Other formats leave the colour unset.
                colorCT?.let {
                    if(it.startsWith("zw")){
                        val rgbColor = convertZWThemeToRGBColor(it,zwDocument.style.theme)
                        val rgbInt = convertRGBStringToArray(rgbColor)
                        zwColor.fillColorRGB = rgbInt
                    }else if(it.indexOf("rgb") != -1){
                        var rgbColor = convertRGBStringToArray(it)
                        opacity?.let { it1 ->
                            rgbColor[3] = (rgbColor[3] * opacity) / 100
                        }
                        zwColor.fillColorRGB = rgbColor

                    }
                }

                zwShapeFill.solidFill = zwShapeSolidFull

            }else if(it == MSFallBackShapeFillTypes.gradient.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Gradient
            }else if(it == MSFallBackShapeFillTypes.pattern.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Pattern
            }else if(it == MSFallBackShapeFillTypes.tile.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Tile
            }else if(it == MSFallBackShapeFillTypes.frame.value){
                zwShapeFill.shapeFillType = ZWShapeFillType.Frame
            }
        }

        return zwShapeFill
    }

    /**
     * Copies stroke on/off, colour and line style onto shapeProps.stroke. Any exception is logged
     * and leaves shapeProps.stroke as it was, because the stroke is only attached at the end.
     */
    private suspend fun convertToZWShapeStroke(props: MSFallBackShapeStrokeProps,shapeProps:ZWShapeProps,pictChildNode: MSFallBackShapeAllAttributes,headerFooterFileName: String) {
        try {
            val zwShapeStroke = ZWShapeStroke.default
            val zwShadow = ZWShadow()
            // "true" and "t" turn the stroke on, and "false" and "f" turn it off. Any other value
            // keeps the default status.
            props.on?.let {

                when (it) {
                    "true" -> {
                        zwShapeStroke.statusBoolean = true
                    }

                    "false" -> {
                        zwShapeStroke.statusBoolean = false
                    }

                    "t" -> {
                        zwShapeStroke.statusBoolean = true
                    }
                    "f" -> {
                        zwShapeStroke.statusBoolean = false
                    }
                }
            }
            props.COLOR_ATTR?.let {colorValue ->
                if(colorValue.startsWith("zw")){
                    val rgbColor = convertZWThemeToRGBColor(colorValue,zwDocument.style.theme)
                    val rgbInt = convertRGBStringToArray(rgbColor)
                    zwShapeStroke.colorRgb = rgbInt
                }else if(colorValue.indexOf("rgb") != -1){
                    val rgbColor = convertRGBStringToArray(colorValue)
                    zwShapeStroke.colorRgb = rgbColor
                }else if (!colorValue.startsWith("#")){
                    // A colour value without a leading '#' gets one prepended before parsing, so
                    // "ff0000" is read as "#ff0000".
                    val rgbColor = convertRGBStringToArray("#"+colorValue)
                    zwShapeStroke.colorRgb = rgbColor
                }
            }
            props.weightAttr?.let {value ->
                if (value.endsWith("pt")){
                    zwShapeStroke.weight = value.endsWith("pt").toString().toFloat()
                }else if (value.endsWith("pt")){
                    zwShapeStroke.weight = value.endsWith("pt").toString().toFloat()* 0.75f
                }
            }

            props.lineStyleAttr?.let {
                zwShapeStroke.linetype = ZWShapeLineType.getValue(it)
            }

            shapeProps.stroke = zwShapeStroke
        }catch (e: Exception){
            conversionLogger.printError("SHAPES: Exception while processing shape stroke properties", e)
        }
    }

}
