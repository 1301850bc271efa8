/*
 * Builds ZW shape objects on a paragraph from the VML fallback shapes of an imported DOCX: lines,
 * generic shapes, rectangles, rounded rectangles and ovals. Watermark shapes go to separate text
 * and picture watermark fillers instead. For an ordinary shape, processFallBackShape creates the
 * shape on the paragraph, takes its geometry from the VML id or type, and sizes and places it from
 * the parsed style map. It then sets fill and stroke from the element's attributes, and finally
 * lets processShapeChildren apply wrap, fill, stroke and text-box children, which can override
 * what was set before. Text-box content is first parsed into the shape node by the main conversion
 * and then rebuilt as shape paragraphs and runs; their default text colour contrasts with the
 * shape's current fill. All methods share the conversion object's document, theme, unzipper and
 * logger, and most steps catch and log their own exceptions, so one bad attribute does not stop
 * the rest of the shape.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillTypes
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
import com.zoho.writer.conversion.emfToPng
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.createZWImage
import com.zoho.writer.conversion.utils.getFileExtenisonName
import com.zoho.writer.conversion.utils.msPathToActualPath
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ShapeColor
import com.zoho.writer.conversion.utils.setOpacity
import com.zoho.writer.docTree.styles.ZWShapeFillColorType
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColorTweaks
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeStrokeMarker
import com.zoho.writer.conversion.mswModel.word.MSShapeFallBackFillValueClass
import com.zoho.writer.docTree.styles.ZWShapeGradientFill
import com.zoho.writer.docTree.styles.ZWShapeGradientFillStop
import com.zoho.writer.docTree.styles.ZWShapeGradientFillType
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeGradientProperties
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeCommonAttributes
import com.zoho.writer.conversion.utils.MSShapeUtil
import com.zoho.writer.conversion.utils.getListCharacter
import com.zoho.writer.conversion.utils.getUnicode
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeGeometry
import com.zoho.writer.docTree.styles.ZWShapeGeometryPresetType
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeTextBodyDir
import com.zoho.writer.docTree.styles.ZWShapeTextBodyListStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyParaStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaRef
import com.zoho.writer.docTree.styles.ZWShapeTextCharacterListText
import com.zoho.writer.docTree.styles.ZWShapeTextHalign
import com.zoho.writer.docTree.styles.ZWShapeTextParaListBulletData
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacing
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingType
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingValue
import com.zoho.writer.docTree.styles.ZWShapeTransformProps
import com.zoho.writer.conversion.mswModel.word.MSArc
import com.zoho.writer.conversion.mswModel.word.MSCurve
import com.zoho.writer.conversion.mswModel.word.MSLine
import com.zoho.writer.conversion.mswModel.word.MSOval
import com.zoho.writer.conversion.mswModel.word.MSPolyLine
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRoundRect
import com.zoho.writer.conversion.utils.processConvertedShapeImage
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.utils.DocxSectionUtil
import com.zoho.writer.conversion.utils.getImageByRID
import com.zoho.writer.conversion.utils.getImageNameByRID
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.ZWNonVisualDrawingProps
import com.zoho.writer.docTree.styles.ZWShapeGeometryPreset
import com.zoho.writer.docTree.styles.ZWShapeNonVisualShapeProps
import com.zoho.writer.docTree.styles.ZWShapePictFillProperties
import com.zoho.writer.docTree.styles.ZWShapePictFillValue
import com.zoho.writer.docTree.styles.ZWShapePictFillValueType
import com.zoho.writer.docTree.styles.ZWShapePictureFill
import com.zoho.writer.docTree.styles.ZWShapePictureFillType
import com.zoho.writer.docTree.styles.ZWShapePictureFillTypes
import kotlin.math.roundToInt
import com.zoho.writer.conversion.utils.getZWShapeHorizontalPosition
import com.zoho.writer.conversion.utils.msHorzAlignToZWHorzAlign
import com.zoho.writer.conversion.utils.msShapeVerticalPosToZWShapeVerticalPos
import com.zoho.writer.conversion.utils.msVertAlignToZWVertAlign
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWShapeFontReference
import com.zoho.writer.docTree.styles.ZWShapeFontReferenceType
import com.zoho.writer.docTree.styles.ZWShapeReference
import com.zoho.writer.docTree.styles.ZWShapeReferenceType
import com.zoho.writer.docTree.styles.ZWShapeThemeReference
import com.zoho.writer.docTree.styles.ZWShapeType
import com.zoho.writer.docTree.styles.ZWVerticalAlignType

/**
 * Holds references taken from one conversion run. New instances are created for nested passes
 * (ordinary shapes from applyShapeImage, line children), and they all read and write the same
 * conversion object and document.
 */
class ShapePropertyFiller(docxToZdocConversion: DocxToZdocConversion) {

    /**
     * Supplies the theme used for every colour conversion and the paragraph styles used for
     * fallback fonts. Its image list also receives the images of picture fills.
     */
    val zwDocument: ZWDocument = docxToZdocConversion.zwDocument

    val docxToZdocObj: DocxToZdocConversion = docxToZdocConversion

    val conversionLogger: ConversionLogger = docxToZdocConversion.conversionLogger

    /**
     * Reads relationship parts and image bytes from the unpacked DOCX for picture watermarks and
     * picture fills.
     */
    val unzipper: DocxUnzipper = docxToZdocConversion.unzipper

    val unSupportedFeatures: List<String> = docxToZdocConversion.unSupportedFeatures

    val removedFeatures: List<String> = docxToZdocConversion.removedFeatures


    /**
     * Applies a VML shape's child elements to a ZW shape the caller has already created, in the
     * order the children appear, so a later child of the same kind replaces an earlier one.
     * shapeData.properties must be set before the call. Its fill is read when text colours are
     * chosen, so the fill set by the caller, or by a fill child earlier in the list, decides the
     * default text colour. zwShape is the node that receives the parsed text-box content, which is
     * then read back from its children.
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
        // The non-null assertion relies on each caller in this class assigning properties before
        // calling. A null here throws out of this method, into the caller's catch.
        var shapeProps = shapeData.properties!!
        // get z-index of the shape
        val zIndex = styleMap?.get("z-index")
        // A negative z-index, for example "-5", puts the shape behind text, and any other value,
        // for example "3", puts it in front. A wrap child handled in the loop below can still
        // replace this choice, because it runs later.
        if (zIndex != null) {
            if (zIndex.startsWith("-")) {
                zwShapeStyle?.setShapeWrapType(ZWWrapType.behind)
            } else {
                zwShapeStyle?.setShapeWrapType(ZWWrapType.front)
            }
        }
        for (child in children) {
            if (child is MSFallBackShapeWrapProps) {
                // Square wrap maps to square, and None keeps whatever the z-index step chose.
                // Every other wrap type becomes front. A wrap child whose type is missing changes
                // nothing.
                val wrapType = child.type?.value
                if (wrapType != null) {
                    if (wrapType == MSFallBackShapeWrapType.Square.value) {
                        zwShapeStyle?.setShapeWrapType(ZWWrapType.square)
                    } else if (!(wrapType == (MSFallBackShapeWrapType.None.value))) {
                        zwShapeStyle?.setShapeWrapType(ZWWrapType.front)
                    }
                }
            } else if (child is MSFallBackShapeFillProps) {
                // The fill child starts from the fill already on shapeProps, so attributes the
                // child lacks keep the values the caller set from the shape element.
                val shapeFill = child.convertToZWShapeFill(
                    shapeProps, pictChildNode ,headerFooterFileName)
                shapeProps.fill = shapeFill
            } else if (child is MSFallBackShapeStrokeProps) {
                // The stroke child also builds on the existing stroke. When the stroke is switched
                // off, a default stroke replaces it instead.
                shapeProps.stroke = child.convertToZWShapeStroke(
                    shapeProps, pictChildNode ,headerFooterFileName)
            } else if (child is MSFallBackShapeTextBox) {
                val textBox: MSFallBackShapeTextBox = child
                val shapeContent = textBox.shapeContent
                shapeContent?.let {
                    // The wrapper lets the main conversion append the text box's body nodes under
                    // zwShape. The loop below reads them back from zwShape.children, so this parse
                    // must run first.
                    val wrapper = DocxToZdocConversion.Wrapper<ZWRoot>(zwShape)
                    docxToZdocObj.parseMSChildrenNode(wrapper, shapeContent.msBodyChildNodes, headerFooterFileName)

                    // The text body is attached to shapeData before it is filled, and paragraphs
                    // are added to it one by one below.
                    val zwShapeTextBody = ZWShapeTextBody()
                    shapeData.textBody = zwShapeTextBody
                    // Each ZWParagraph child becomes one shape paragraph. A table child produces
                    // no shape content.
                    zwShape.children.forEach {
                        if(it is ZWParagraph){
                            var zwInlineParaStyle =  it.style
                            var zwShapePara: MutableList<ZWShapeContentParagraph>
                            // The paragraph list is copied into a mutable list and reassigned for
                            // every paragraph. When the text body has no list yet, a new one is
                            // started.
                            var TextbodyParas = zwShapeTextBody.shapeTextParas
                            if(TextbodyParas != null){
                                zwShapePara =(TextbodyParas).toMutableList()
                            }else{
                                zwShapePara = arrayListOf()
                            }

                            val shapeTextBodyPara = ZWShapeContentParagraph()

                            // The paragraph is appended before its runs are known. If it ends with
                            // no runs, it is taken off this list again further down.
                            zwShapePara?.add(shapeTextBodyPara)
                            zwShapeTextBody.shapeTextParas = zwShapePara

                            val paraChild = it.children

                            // Only ZWText and ZWTextMergeField children produce text. Any other
                            // inline node leaves a portion with null text, and that portion is
                            // dropped before it is added.
                            if(paraChild.isNotEmpty()){

                                paraChild.forEach {
                                    val textBodyPortion = ZWShapeTextBodyPortion()
                                    var textBodyPortionProps =  ZWShapeTextBodyPortionProps()
                                    if(it is ZWText){
                                        val zwTextStyle = it.style

                                        // Each style attribute that is present is copied, and
                                        // missing ones fall back to defaults. An exception skips
                                        // the rest of this run's styling and leaves props unset,
                                        // but the run text is still assigned after the catch, so
                                        // the run is kept without props.
                                        try {
                                            // fw and fs count as on unless their value is exactly
                                            // "none" or "false". So "bold" gives bold true, and
                                            // "false" gives bold false.
                                            zwTextStyle.fw?.let { lWeight ->
                                                textBodyPortionProps.bold = (!(lWeight == "none" || lWeight == "false"))
                                            }

                                            zwTextStyle.fs?.let { LFs ->
                                                textBodyPortionProps.italic = (!(LFs == "none" || LFs == "false"))
                                            }
                                            // One td string can set both marks. For example
                                            // "underline line-through" gives a single underline
                                            // and a single strike.
                                            zwTextStyle.td?.let { lTextDec ->
                                                if(lTextDec.contains("underline")){
                                                    textBodyPortionProps.underline = ZWShapeUnderline.Single.value
                                                }
                                                if(lTextDec.contains("line-through")){
                                                    textBodyPortionProps.strike = ZWShapeStrike.Single.value
                                                }
                                            }
                                            // Only the all-caps and small-caps variant values set
                                            // cap. Any other fv leaves cap unset.
                                            zwTextStyle.fv?.let { lfv ->
                                                if(lfv == ZWFontVariant.allCaps.value){
                                                    textBodyPortionProps.cap = ZWShapeCap.Allcaps.value
                                                }else if(lfv == ZWFontVariant.SmallCaps.value){
                                                    textBodyPortionProps.cap = ZWShapeCap.Smallcaps.value
                                                }
                                            }

                                            // fw_i, when present, is looked up as a string in
                                            // ZWSHAPE_FONT_WEIGHT. Without it, fontweight follows
                                            // the bold flag set above, which is why fw must be
                                            // processed first. For example, fw "bold" with no fw_i
                                            // gives the Bold weight.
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
                                            // Runs with no size get 11.
                                            zwTextStyle.size?.let { lfs ->
                                                textBodyPortionProps.size = lfs
                                            }?: run{
                                                textBodyPortionProps.size = 11.0f
                                            }
                                            // ff, when present, is passed through
                                            // getAlternativeFont. Without ff, the family comes
                                            // from the heading style numbered by the paragraph's
                                            // hd, then from style h0, and otherwise from a fixed
                                            // default. The result is tagged with the MINOR
                                            // reference.
                                            zwTextStyle.ff?.let { lFontFamily ->
                                                val zwfontFamily = ConvertUtil.getAlternativeFont(lFontFamily)
                                                textBodyPortionProps.font = ZWShapeTextBoxParaFont(
                                                    "MINOR", ZWShapeTextBoxParaFontFamily(zwfontFamily))
                                            }?: run{
                                                var defaultFF = "Arimo"
                                                var haveFF = false

                                                // For example, hd = 2 looks up paragraph style "h2".
                                                // If that style or its ff is missing, haveFF stays
                                                // false and h0 is tried next.
                                                zwInlineParaStyle.hd?.let {
                                                    val defaultParaStyle =
                                                        zwDocument.style.styles.para["h"+it]

                                                    defaultParaStyle?.textFormat?.ff?.let { lFontFamily ->
                                                        defaultFF = ConvertUtil.getAlternativeFont(lFontFamily)
                                                        haveFF = true
                                                    }
                                                }

                                                if(!haveFF){
                                                    // Style h0 is asserted present. If the document has
                                                    // no h0, the exception is caught by the handler
                                                    // above and this run keeps no props.
                                                    val defaultParaStyle = zwDocument.style.styles.para["h0"]!!
                                                    defaultParaStyle.textFormat?.ff?.let { lFontFamily ->
                                                        defaultFF = ConvertUtil.getAlternativeFont(lFontFamily)
                                                    }
                                                }
                                                textBodyPortionProps.font = ZWShapeTextBoxParaFont(
                                                    "MINOR", ZWShapeTextBoxParaFontFamily(defaultFF))

                                            }
                                            // The colour starts as black. An fgc in the form
                                            // "[215,15,51]", "rgb(…)" or a theme name containing
                                            // "zw" replaces it. Any other fgc string leaves black.
                                            var rgbint: List<Int> = ("rgb(0,0,0)").convertRGBStringToArray()
                                            zwTextStyle.fgc?.let { lRgbInt:String ->
                                                if (lRgbInt.startsWith("[") && lRgbInt.endsWith("]")) {
                                                    // Convert the string "[215,15,51]" to a list of integers
                                                    rgbint = lRgbInt.trim('[', ']')
                                                        .split(",")
                                                        .map { it.trim().toInt() }
                                                }else if(lRgbInt.indexOf("rgb") != -1){
                                                    rgbint = lRgbInt.convertRGBStringToArray()
                                                }else if(lRgbInt.indexOf("zw") != -1){
                                                    val rgbColor = convertZWThemeToRGBColor(lRgbInt,zwDocument.style.theme)
                                                    // The theme conversion result is asserted non-null,
                                                    // so a name the theme cannot resolve throws, and the
                                                    // catch below logs it.
                                                    rgbint = rgbColor!!.convertRGBStringToArray()
                                                }
                                            }?:run{
                                                // With no fgc, the text takes the black or white
                                                // that contrasts with the shape's solid fill, as
                                                // worked out in getShapeContentColorBasedOnFill.
                                                rgbint = getShapeContentColorBasedOnFill(shapeProps) ?: rgbint
                                            }

                                            // The text colour is stored as a solid shape fill on
                                            // the run's props, with a default colour object given
                                            // the computed RGB values.
                                            val solidFillColor = ZWShapeSolidFillColor.getDefault()
                                            solidFillColor.fillColorRGB = (rgbint).toMutableList()
                                            val zwShapeSoftFill = ZWShapeSolidFill()
                                            zwShapeSoftFill.color = solidFillColor
                                            val zwFillColor = ZWShapeFill.getDefault()
                                            zwFillColor.setShapeFillType(ZWShapeFillType.Solid)
                                            zwFillColor.solidFill = zwShapeSoftFill
                                            textBodyPortionProps.fill = zwFillColor
                                            textBodyPortion.props = textBodyPortionProps

                                        }catch (e: Exception){
                                            conversionLogger.printError("SHAPES: Exception while processing text styles", e)
                                        }
                                    }
                                    else if(it is ZWTextMergeField){
                                        // Merge fields are styled from their field value's style
                                        // by the same rules as plain text, with three differences.
                                        // fv is not read, ff is used as given without
                                        // getAlternativeFont, and a missing ff falls back to a
                                        // fixed family rather than to the heading styles.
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
                                            var rgbint: List<Int> = ("rgb(0,0,0)").convertRGBStringToArray()
                                            zwTextStyle.fgc?.let { lRgbInt:String ->
                                                if (lRgbInt.startsWith("[") && lRgbInt.endsWith("]")) {
                                                    // Convert the string "[215,15,51]" to a list of integers
                                                    rgbint = lRgbInt.trim('[', ']')
                                                        .split(",")
                                                        .map { it.trim().toInt() }
                                                }else if(lRgbInt.indexOf("rgb") != -1){
                                                    rgbint = lRgbInt.convertRGBStringToArray()
                                                }else if(lRgbInt.indexOf("zw") != -1){
                                                    val rgbColor = convertZWThemeToRGBColor(lRgbInt,zwDocument.style.theme)
                                                    rgbint = rgbColor!!.convertRGBStringToArray()
                                                }
                                            }?:run{
                                                rgbint = getShapeContentColorBasedOnFill(shapeProps) ?: rgbint
                                            }
                                            val solidFillColor = ZWShapeSolidFillColor.getDefault()
                                            solidFillColor.fillColorRGB = (rgbint).toMutableList()
                                            val zwShapeSoftFill = ZWShapeSolidFill()
                                            zwShapeSoftFill.color = solidFillColor
                                            val zwFillColor = ZWShapeFill.getDefault()
                                            zwFillColor.setShapeFillType(ZWShapeFillType.Solid)
                                            zwFillColor.solidFill = zwShapeSoftFill
                                            textBodyPortionProps.fill = zwFillColor
                                            textBodyPortion.props = textBodyPortionProps

                                        }catch (e: Exception){
                                            conversionLogger.printError("SHAPES: Exception while processing merge field text styles", e)
                                        }
                                    }

                                    // The run list is copied and reassigned for each run. A run
                                    // joins the paragraph only when it ends up with text, as
                                    // checked below.
                                    val textBodyPortions = shapeTextBodyPara.portions?.toMutableList() ?: arrayListOf()
                                    if(it is ZWText){
                                        textBodyPortion.text = it.text
                                    }else if(it is ZWTextMergeField  && it.fieldValue.text.length > 0){

                                        // For the nextrecord field type, the run text loses every
                                        // '#'. The mail-merge info uses the fixed id NEXT and the
                                        // cleaned display name.
                                        if(it.style.ftype == "nextrecord"){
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
                                                // This adds or replaces the entry keyed by display
                                                // name, so repeated Next Record fields share one
                                                // entry. mminfos is asserted non-null. If it is
                                                // null, the exception is caught and logged, but the
                                                // run keeps the text already assigned.
                                                zwShapeStyle?.mminfos = zwShapeStyle?.mminfos!! + (displayName to zwShapeMMinfo)

                                            } catch (e: Exception) {
                                                conversionLogger.printError("SHAPES: Exception while processing nextrecord merge field", e)
                                            }
                                        }
                                        else{
                                            textBodyPortion.text = it.fieldValue.text

                                            it.style.id
                                            var name = it.fieldValue.text

                                            try {

                                                // The guillemets around merge-field names are
                                                // removed, so "«FirstName»" becomes "FirstName".
                                                // That cleaned name becomes the display name, and
                                                // its getPlainText form becomes the id.
                                                name = name.replace("\u00AB", "").replace("\u00BB", "")
                                                name = name.removePrefix("\u00AB").removeSuffix("\u00BB")
                                                name = ConvertUtil.getClearText(name)


                                                val zwShapeMMinfo = ZWShapeMMInfos()
                                                zwShapeMMinfo.id = ConvertUtil.getPlainText(name)
                                                zwShapeMMinfo.displayName = name
                                                zwShapeMMinfo.type = "text"
                                                textBodyPortion.mminfo = zwShapeMMinfo
                                                // Merge fields with the same cleaned name share one
                                                // map entry, and the later field replaces the
                                                // earlier one.
                                                zwShapeStyle?.mminfos = zwShapeStyle?.mminfos!! + (name to zwShapeMMinfo)

                                            }catch (e: Exception){
                                                conversionLogger.printError("SHAPES: Exception while processing merge field", e)
                                            }

                                        }


                                    }
                                    // Runs whose text stayed null, from unsupported inline nodes
                                    // or empty merge fields, are not added. Their props are
                                    // discarded with them.
                                    textBodyPortion.text?.let {
                                        textBodyPortions.add(textBodyPortion)
                                        shapeTextBodyPara.portions = textBodyPortions
                                    }
                                }
                            }else{
                                // adding Default place holder text
                                val shapeTextBodyPortion = shapeTextBodyPara.portions?.toMutableList() ?: arrayListOf()
                                // A paragraph with no inline children still gets one run with
                                // empty text, so empty lines of the text box remain as paragraphs.
                                val defaultOBJECT = ConversionConstants.SHAPE.DFEAULT_OBJECTS.ZWSHAPE_PORTION_OBJECT
                                defaultOBJECT.text = ""
                                shapeTextBodyPortion.add(defaultOBJECT)
                                shapeTextBodyPara.portions = shapeTextBodyPortion
                            }
                            // portions stays null only when no child produced text. Such a
                            // paragraph is removed from the list built above. Otherwise it gets a
                            // shape paragraph style converted from its inline style.
                            shapeTextBodyPara.portions?.let {
                                val paraStyle = zwInlineParaStyle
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
                        // The vertical anchor is v-text-anchor in upper case, so "bottom" becomes
                        // "BOTTOM". Without that key, the text is centred vertically.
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

    // Converts shape strokes and shape solid fills into their ZW document equivalents.


    /**
     * converts to a zwShape stroke
     * @receiver microsoft shape stroke
     * @param zwShapeProps ZWShape Prop
     * @param shapeProps microsoft shape
     * @return ZWShapeStroke obj
     */
    suspend fun MSFallBackShapeStrokeProps.convertToZWShapeStroke(zwShapeProps: ZWShapeProps, shapeProps: MSFallBackShapeAllAttributes, headerFooterName: String): ZWShapeStroke {
        //Stroke details are processed only if the shape is stroked, otherwise the default stroke is returned
        var zwShapeStroke : ZWShapeStroke = zwShapeProps.stroke?:ZWShapeStroke.getDefault()
        // When the shape element has no stroked attribute, the shape counts as stroked.
        var isStroke = if(shapeProps.stroked!=null)
            !((shapeProps.stroked?:MSTrueFalse.False==MSTrueFalse.False)||(shapeProps.stroked?:MSTrueFalse.False== MSTrueFalse.F))
        else
            true
        //The stroke's own stroked attribute overrides the shape-level flag
        this.stroked?.let { isMSShapeStroked ->
            isStroke = isMSShapeStroked != MSTrueFalse.False && isMSShapeStroked != MSTrueFalse.F
        }
        if(isStroke){
            try {
                //Process stroke color
                this.color?.let { color->
                    zwShapeStroke.fill!!.let { strokeFill->
                        strokeFill.fillType = ZWShapeFillType.Solid.value
                        // A colour replaces any existing solid fill of the stroke with a new
                        // custom-colour fill. ShapeColor resolves the colour string, including
                        // theme colour names, against the document theme.
                        val zwShapeStrokeColor = ZWShapeSolidFill()
                        val solidFill = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                        zwShapeStrokeColor.color = solidFill
                        strokeFill.solidFill = zwShapeStrokeColor
                        solidFill.fillColorRGB = (ShapeColor(color, zwDocument.style.theme).toZWRGBIntColor()).toMutableList()
                    }

                }
                //Process stroke width
                this.weight?.let {
                    // A weight such as "2pt" is converted to px and stored as a float without its
                    // unit.
                    zwShapeStroke.width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                }
                //Process stroke style
                this.dashStyle?.let {
                    // dashStyle is looked up as given in ZWSHAPE_STROKE_STYLE.
                    zwShapeStroke.type = ConvertUtil.ZWSHAPE_STROKE_STYLE.getValue(it)
                }

                //Turn a percentage stroke opacity into a fraction
                if(this.opacity?.indexOf('%') != -1) {
                    // For example "40%" becomes "0.4". When opacity is null, the replace chain
                    // yields null and the field stays null.
                    this.opacity = this.opacity?.replace("%", "")?.let { (it.toFloat() / 100f).toString() }
                }

                //process stroke opacity
                this.opacity?.let {

                    // Opacity is attached to the colour already on the stroke fill, whether it was
                    // set just above or carried over from an earlier stroke. Alpha is one minus
                    // the opacity, so "0.3" gives 0.7. An "f"-suffixed value is first divided by
                    // OPACITY_SCALING_FACTOR.
                    val strokeFillColor = zwShapeStroke.fill!!.solidFill!!.color
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks().also { colorTweaks->
                        if(it.indexOf('f') != -1) {
                            colorTweaks.alpha = (1 - (it.replace("f", "").toFloat() / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR))
                        } else {
                            colorTweaks.alpha = (1 - it.toFloat())
                        }
                    }
                    strokeFillColor!!.colorTweaks = fillColorTweaks
                }

                //Process start arrow
                this.startArrow?.let { startArrow->
                    zwShapeStroke.headEnd = ZWShapeStrokeMarker.getDefault()
                    // Arrow names are lowercased before the ZWLINE_ARROW_TYPE lookup. Width and
                    // length, when present, become the marker's width and height through their own
                    // lookup tables.
                    val arrowType = ConvertUtil.ZWLINE_ARROW_TYPE.getValue(startArrow.value.lowercase())
                    zwShapeStroke.headEnd!!.type = arrowType
                    this.startArrowWidth?.let { width->
                        val arrowWidth = ConvertUtil.ZWLINE_ARROW_WIDTH.getValue(width.value.lowercase())
                        zwShapeStroke.headEnd!!.width = arrowWidth
                    }
                    this.startArrowLength?.let { length->
                        val arrowLength = ConvertUtil.ZWLINE_ARROW_LENGTH.getValue(length.value.lowercase())
                        zwShapeStroke.headEnd!!.height = arrowLength
                    }
                }

                //Process end arrow
                this.endArrow?.let { endArrow->
                    zwShapeStroke.tailEnd = ZWShapeStrokeMarker.getDefault()
                    val type = endArrow
                    val arrowType = ConvertUtil.ZWLINE_ARROW_TYPE.getValue(type.value.lowercase())
                    zwShapeStroke.tailEnd!!.type = arrowType
                    this.endArrowWidth?.let { width->
                        val arrowWidth = ConvertUtil.ZWLINE_ARROW_WIDTH.getValue(width.value.lowercase())
                        zwShapeStroke.tailEnd!!.width = arrowWidth
                    }
                    this.endArrowLength?.let { length->
                        val arrowLength = ConvertUtil.ZWLINE_ARROW_LENGTH.getValue(length.value.lowercase())
                        zwShapeStroke.tailEnd!!.height = arrowLength
                    }
                }
            }
            catch (e : Exception){
                // A failure keeps the stroke fields set before it, skips the rest, and logs the
                // stroke element as text.
                conversionLogger.printError("SHAPES: Exception while processing shape strokes",e)
                conversionLogger.printError(this.toString())
            }
        }
        else{
            // When the stroke is switched off, any stroke carried over from the shape's props is
            // discarded and a default stroke is used.
            zwShapeStroke = ZWShapeStroke.getDefault()

        }

        return zwShapeStroke

    }

    /**
     * process ShapeSolidFill property
     * @param zwShapeFill zwShapeFill
     * @param msShapeFill ms fill prop
     */
    private fun processShapeSolidFill(zwShapeFill: ZWShapeFill, msShapeFill: MSFallBackShapeFillProps){
        // This builds on the fill's existing solid fill and colour when they exist, so attributes
        // missing from the fill element keep their earlier values.
        val zwShapeSolidFill = zwShapeFill.solidFill?: ZWShapeSolidFill()
        val solidFillColor =zwShapeFill.solidFill?.color?: ZWShapeSolidFillColor.getDefault()
        try {
            msShapeFill.color?.let {
                // A colour attribute replaces the solid fill's colour with a custom-type colour
                // from processMSColorToZWColor.
                val solidColorFill = ConvertUtil.processMSColorToZWColor(it,zwDocument.style.theme)
                zwShapeSolidFill.color = solidColorFill
                solidColorFill.type = ZWShapeFillColorType.Custom.value
            }
            msShapeFill.opacity?.let {
                var alpha: Float
                // An f-suffixed opacity is divided by OPACITY_SCALING_FACTOR and subtracted from
                // 1. A plain value goes through setOpacity. The tweak is put on the solid fill's
                // colour, or on a default colour object when the solid fill has no colour yet.
                if(it.indexOf('f') != -1) {
                    alpha = (1 - (it.replace("f", "").toFloat() / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR))
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks()
                    fillColorTweaks.alpha = alpha
                    (zwShapeSolidFill.color ?: solidFillColor).colorTweaks =  fillColorTweaks
                } else {
                    val fillColorTweaks = ZWShapeSolidFillColorTweaks()
                    fillColorTweaks.alpha = setOpacity(it)
                    (zwShapeSolidFill.color ?: solidFillColor).colorTweaks =  fillColorTweaks
                }

            }
        }
        catch (e : Exception){
            conversionLogger.printError("SHAPES: Exception while procesing shape fill",e)
            conversionLogger.printError(msShapeFill.toString())

        }
        // The fill is switched to Solid only when the solid fill's colour carries RGB values.
        // Otherwise the fill keeps its previous solid fill and type.
        zwShapeSolidFill.color?.let {
            it.fillColorRGB?.let {
                zwShapeFill.solidFill = zwShapeSolidFill
                zwShapeFill.setShapeFillType(ZWShapeFillType.Solid)
            }

        }

    }



    suspend fun MSFallBackShapeFillProps.convertToZWShapeFill(
        zwShapeProps: ZWShapeProps,
        shapeProps: MSFallBackShapeAllAttributes,
        headerFooterFileName: String = ""
    ): ZWShapeFill {
        // The shape's current fill is reused, so this element refines the fill set from the
        // shape's attributes instead of replacing it.
        val zwShapeFill = zwShapeProps.fill ?: ZWShapeFill.getDefault()
        // The shape's filled attribute is read first, and the fill element's fillEnabled overrides
        // it. With neither attribute, the shape counts as filled. Only False and F switch filling
        // off.
        var isShapeFilled: Boolean = true
        shapeProps.filled?.let { isShapeFilled = it != MSTrueFalse.False && it != MSTrueFalse.F }
        fillEnabled?.let { isShapeFilled = it != MSTrueFalse.False && it != MSTrueFalse.F }
        // getZWShapeFillType chooses the kind from this element and the filled flag. The type is
        // set before the branch, so the Pattern, Group and TextBox kinds end with only their type
        // recorded.
        val fillType = ConvertUtil.getZWShapeFillType(this, isShapeFilled)
        zwShapeFill.setShapeFillType(fillType)
        when (fillType) {
            ZWShapeFillType.Solid -> processShapeSolidFill(zwShapeFill, this)
            ZWShapeFillType.None -> zwShapeFill.setShapeFillType(ZWShapeFillType.None)
            ZWShapeFillType.Gradient -> processVmlGradientFill(zwShapeFill, this)
            ZWShapeFillType.Pict -> processShapeImageFill(zwShapeFill, this,headerFooterFileName)
            ZWShapeFillType.Pattern -> {
            }
            ZWShapeFillType.Group -> {
            }
            ZWShapeFillType.TextBox -> {
            }
        }
        return zwShapeFill
    }
    // Parses a VML coordinate; values with an "f" suffix are 16.16 fixed-point
    private fun parseVmlCoord(s: String?): Float? {
        if (s == null) return null
        val t = s.trim()
        // For example, "32768f" gives 0.5 and "0.25" gives 0.25. Text that does not parse gives
        // null, and the callers then skip the entry or use 0.
        return if (t.endsWith("f")) t.dropLast(1).toFloatOrNull()?.div(65536f)
        else t.toFloatOrNull()
    }
    private fun processVmlGradientFill(zwShapeFill: ZWShapeFill, fill: MSFallBackShapeFillProps) {
        // A missing or empty colors value leaves the fill as convertToZWShapeFill left it.
        val colorsRaw = fill.colors ?: return
        if (colorsRaw.isEmpty()) return

        val stops = mutableListOf<ZWShapeGradientFillStop>()
        // Each entry is "<position> <color>", entries separated by ';'
        for (part in colorsRaw.split(";")) {
            // Entries are split on a single space. An entry that does not give exactly two tokens,
            // whose position does not parse, or whose colour fails to convert is skipped. For
            // example "0 #ff0000;32768f #0000ff" yields stops at 0 and 0.5.
            val tokens = part.trim().split(" ")
            if (tokens.size != 2) continue
            val pos = parseVmlCoord(tokens[0]) ?: continue
            val rgb = try { ShapeColor(tokens[1], zwDocument.style.theme).toZWRGBIntColor() } catch (_: Exception) { null } ?: continue
            stops.add(ZWShapeGradientFillStop(ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value, (rgb).toMutableList()), pos))
        }
        // With no usable stop, the method returns before gradientFill is touched.
        if (stops.isEmpty()) return

        val isRadial = fill.fillType == MSShapeFallBackFillValueClass.GradientRadial
        if (isRadial) {
            // For example, focusPosition "0.5,0.5" gives the corner offset (0.5, 0.5). A missing
            // or unparsable part defaults to 0.
            val focusParts = fill.focusPosition?.split(",")
            val cx = parseVmlCoord(focusParts?.getOrNull(0)) ?: 0f
            val cy = parseVmlCoord(focusParts?.getOrNull(1)) ?: 0f
            zwShapeFill.gradientFill = ZWShapeGradientFill(
                fillType = ZWShapeGradientFillType.Radial.value,
                stopList = stops,
                radial = ZWShapeGradientProperties(cornerOffset = ZWShapeGradientOffset(cx, cy))
            )
        } else {
            // Linear gradients take their rotation from angle, truncated to an int, so "45.9"
            // gives 45. A missing or unparsable angle gives 0. Stops keep the order of the colors
            // string.
            zwShapeFill.gradientFill = ZWShapeGradientFill(
                fillType = ZWShapeGradientFillType.Linear.value,
                rotate = fill.angle?.toFloatOrNull()?.toInt() ?: 0,
                stopList = stops
            )
        }
        zwShapeFill.setShapeFillType(ZWShapeFillType.Gradient)
    }

    /*
     * Turns paragraph styles, transform properties and shape properties
     * into their ZW shape counterparts.
     */

    fun convertToZWShapeParaStyle(zwInlineParaStyle: ZWParaStyle): ZWShapeTextBodyParaStyle {
        // Builds the shape paragraph style from a document paragraph style. A field that throws
        // during conversion is logged, and the direction and default run props after the catch are
        // still set.
        val zwShapeTextBodyParaStyle = ZWShapeTextBodyParaStyle()
        // level is fixed at 1, including for list paragraphs at deeper list levels.
        zwShapeTextBodyParaStyle.level = 1

        val zwShapeParaSpacing = ZWShapeTextParaSpacing()
        zwShapeTextBodyParaStyle.spacing = zwShapeParaSpacing
        try {
            // A list paragraph gets a character bullet when getListCharacter finds one for its
            // list id and level in the document styles. Its ml also becomes the indent through
            // convertToPixels.
            if (zwInlineParaStyle is ZWListParaStyle) {
                val id = zwInlineParaStyle.ls_data.id
                val level = zwInlineParaStyle.ls_data.listLevel
                val zwBody = docxToZdocObj.zwDocument.style
                val bullet = getListCharacter(id, level, zwBody)
                if (bullet != null) {
                    val shapeTextCharacterListText = ZWShapeTextCharacterListText(getUnicode(bullet))
                    val shapeTextParaList = ZWShapeTextParaListBulletData("CHARACTER", shapeTextCharacterListText)
                    zwShapeTextBodyParaStyle.listStyle = ZWShapeTextBodyListStyle(shapeTextParaList)
                }
                zwShapeTextBodyParaStyle.indent = zwInlineParaStyle.ml?.let { ConvertUtil.convertToPixels(it) }
            }
            val zwLineSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Percent.value)
            // Line spacing is stored as a percent value. With lineRule exact or atLeast, ls is
            // divided by 12 first, so ls 24 gives 2. Other rules keep ls as it is, and a missing
            // ls gives 1.
            zwLineSpacing.percent = zwInlineParaStyle.ls?.let { msLineSpacing ->
                (if (zwInlineParaStyle.lineRule == "exact" || zwInlineParaStyle.lineRule == "atLeast") msLineSpacing/12 else msLineSpacing)
            } ?: 1f
            zwShapeParaSpacing.line = zwLineSpacing

            // sa and sb are converted from pt to px into the after and before spacing. When they
            // are absent, the spacing is 0 rather than left unset.
            if (zwInlineParaStyle.sa != null) {
                val msAfterSpacing = zwInlineParaStyle.sa
                val zwAfterSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwAfterSpacing.absolute = ConvertUtil.ptToPX(msAfterSpacing!!).toFloat()
                zwShapeParaSpacing.after = zwAfterSpacing
            } else {
                val zwAfterSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwAfterSpacing.absolute = 0f
                zwShapeParaSpacing.after = zwAfterSpacing
            }
            if (zwInlineParaStyle.sb != null) {
                val msBeforeSpacing = zwInlineParaStyle.sb
                val zwBeforeSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwBeforeSpacing.absolute = ConvertUtil.ptToPX(msBeforeSpacing!!).toFloat()
                zwShapeParaSpacing.before = zwBeforeSpacing
            } else {
                val zwBeforeSpacing = ZWShapeTextParaSpacingValue(ZWShapeTextParaSpacingType.Absolute.value)
                zwBeforeSpacing.absolute = 0f
                zwShapeParaSpacing.before = zwBeforeSpacing
            }
            if (zwInlineParaStyle.al != null) {
                val msParaAlignment = zwInlineParaStyle.al
                // al codes 0 to 3 map to left, center, right and justify. Any other code, or no
                // al, gives left.
                zwShapeTextBodyParaStyle.halign = when (msParaAlignment) {
                    0 -> ZWShapeTextHalign.Left.value
                    1 -> ZWShapeTextHalign.Center.value
                    2 -> ZWShapeTextHalign.Right.value
                    3 -> ZWShapeTextHalign.Justify.value
                    else -> {
                        ZWShapeTextHalign.Left.value
                    }
                }
            } else {
                zwShapeTextBodyParaStyle.halign = ZWShapeTextHalign.Left.value
            }
            // ml is also kept as a margin offset in px, with the unit removed. It is 0 when ml is
            // absent.
            if (zwInlineParaStyle.ml != null) {
                val margin = zwInlineParaStyle.ml
                val leftMargin = margin?.let { ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat() }
                val zwShapeMargin = ZWShapeGradientOffset(leftMargin)
                zwShapeTextBodyParaStyle.margin = zwShapeMargin
            } else {
                val zwShapeMargin = ZWShapeGradientOffset(0f)
                zwShapeTextBodyParaStyle.margin = zwShapeMargin
            }
        } catch (e: Exception) {
            conversionLogger.printError("PARAGRAPH: Exception while processing para styles", e)
        }
        // Direction is always left-to-right. The default run props are size 18, black, and a fixed
        // font family with the minor reference, whatever the input style holds.
        zwShapeTextBodyParaStyle.dir = ZWShapeTextBodyDir.Ltr.value
        val zwShapeDefParaProps = ZWShapeTextBodyPortionProps()
        zwShapeDefParaProps.size = 18f
        zwShapeTextBodyParaStyle.defPrProps = zwShapeDefParaProps

        val zwShapeSolidFillColor: ZWShapeSolidFillColor = ZWShapeSolidFillColor.getDefault()
        zwShapeSolidFillColor.fillColorRGB = (listOf(0, 0, 0)).toMutableList()
        val zwShapeSolidFill = ZWShapeSolidFill()
        zwShapeSolidFill.color = zwShapeSolidFillColor
        val zwShapeTextBodyParaStyleFill: ZWShapeFill = ZWShapeFill.getDefault()
        zwShapeTextBodyParaStyleFill.setShapeFillType(ZWShapeFillType.Solid)
        zwShapeTextBodyParaStyleFill.solidFill = zwShapeSolidFill
        zwShapeDefParaProps.fill = zwShapeTextBodyParaStyleFill

        val textBodyFontFamily = ZWShapeTextBoxParaFontFamily("Carlito")
        val zwShapeTextBoxParaFont = ZWShapeTextBoxParaFont(null, textBodyFontFamily)
        zwShapeTextBoxParaFont.ref = ZWShapeTextBoxParaRef.Minor.value
        zwShapeDefParaProps.font = zwShapeTextBoxParaFont
        return zwShapeTextBodyParaStyle
    }

    /**
     * Computes size, flip, rotation and offset for a top-level shape from its style map, and also
     * writes width and height into the shape style. A child shape gets the default transform with
     * nothing read and no style change.
     */
    fun MSFallBackShapeCommonAttributes.processTransformProps(zwShape: ZWShape, styleMap: Map<String, String>, isChildShape: Boolean): ZWShapeTransformProps {
        val zwShapeStyle: ZWShapeStyle = zwShape.style
        val transformProps: ZWShapeTransformProps = ZWShapeTransformProps.getDefault()

        if (!isChildShape) {
            var width: Float = 100f
            var height: Float = 100f
            var widthUnit: String? = "px"
            var heightUnit: String? = "px"

            val zwShapeDimensions = ZWShapeDimensions()
            val zwShapePosition = ZWShapePosition()

            // Width and height start at 100, so a style without them keeps that size in both the
            // style and the later dimensions.
            zwShapeStyle.wid = width
            zwShapeStyle.ht = height

            transformProps.dimension = zwShapeDimensions
            transformProps.position = zwShapePosition

            try {
                var s: String? = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.WIDTH)
                s?.let {
                    widthUnit = ConvertUtil.getUnit(it)
                    // The width is converted to px and written to both the shape style and the
                    // dimensions. The height below works the same way.
                    width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it + widthUnit)).toFloat()
                    zwShapeStyle.wid = width
                    zwShapeDimensions.width = width

                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.HEIGHT)
                s?.let {
                    heightUnit = ConvertUtil.getUnit(it)
                    height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it + heightUnit)).toFloat()
                    zwShapeStyle.ht = height
                    zwShapeDimensions.height = height
                }

                // Runs after the absolute sizes, so a percentage size overrides them in the style
                // before the dimensions are refreshed.
                applyMsoPercentDimensions(styleMap, zwShapeStyle)
                // copy the style's width and height, possibly changed above, into the dimensions
                zwShapeDimensions.width = zwShapeStyle.wid
                zwShapeDimensions.height = zwShapeStyle.ht

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.FLIP)
                s?.let {
                    // A flip value containing x flips horizontally and one containing y flips
                    // vertically, so "x y" sets both.
                    transformProps.flipHorizontal = it.contains("x")
                    transformProps.flipVertical = it.contains("y")
                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.ROTATION)
                s?.let {
                    // rotate keeps the truncated integer and rotateAngle the full value, so a
                    // rotation of 45.5 gives 45 and 45.5.
                    val rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(it)
                    transformProps.rotate = rotation.toInt()
                    transformProps.rotateAngle = (rotation).toFloat()
                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.MARGIN_LEFT)
                s?.let {
                    val left = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                    zwShapePosition.left = left
                } ?: kotlin.run {
                    // Without margin-left, the left offset is (width + 100) / 2, so a shape 200 px
                    // wide gets 150.
                    zwShapePosition.left = (zwShapeStyle.wid + 100) / 2f
                }

                s = styleMap.get(ConversionConstants.SHAPE.STYLEMAP.MARGIN_TOP)
                s?.let {
                    val top = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
                    zwShapePosition.top = top
                } ?: kotlin.run {
                    // The same rule applies to top: a shape 100 px tall gets 100.
                    zwShapePosition.top = (zwShapeStyle.ht + 100) / 2f
                }

                conversionLogger.printInfo("Transform properties successfully processed")
            } catch (e: Exception) {
                conversionLogger.printError("SHAPES: Exception while processing shape transform props", e)
                conversionLogger.printError(transformProps.toString())
            }
            // After an exception, the values set before it stay in transformProps, and it is still
            // returned and used by the caller.
            return transformProps
        } else {
            return transformProps
        }
    }

    /**
     * Chooses the geometry. An id of the form _x0000_t<number> is looked up first, then a type of
     * the form #_x0000_t<number>, then any other id through getShapeTypeFromId. With none of
     * these, the preset stays RECT.
     */
    fun MSFallBackShapeCommonAttributes.processShapeProps(type: String? = null, isCustomShape: Boolean): ZWShapeProps {
        val zwShapeProps = ZWShapeProps()

        var msShapeId = id
        var msShapeType = type

        var shapeType = ZWShapeGeometryPresetType.RECT.value

        // The number is cut out of the id, so "_x0000_t75" gives "75". A value that is not a
        // single digit also loses letters, '#' and '_' before the MSSHAPETYPE_TO_ZWSHAPETYPE
        // lookup.
        if (msShapeId != null && msShapeId.startsWith("_x0000_t")) {
            msShapeId = msShapeId.replace("_x0000_t", "")
            if (!msShapeId.matches("[0-9]".toRegex())) {
                msShapeId = msShapeId.replace("[A-Za-z#_]".toRegex(), "")

            }
            shapeType = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE.getValue(msShapeId)
        } else if (msShapeType != null && msShapeType.startsWith("#_x0000_t")) {
            // The type is handled the same way, so "#_x0000_t2" gives "2". This branch is reached
            // only when the id is missing or not of the _x0000_t form.
            msShapeType = msShapeType.replace("#_x0000_t", "")
            if (!msShapeType.matches("[0-9]".toRegex())) {
                msShapeType = msShapeType.replace("[A-Za-z#_]".toRegex(), "")
            }
            shapeType = MSShapeUtil.MSSHAPETYPE_TO_ZWSHAPETYPE.getValue(msShapeType)
        } else if (msShapeId != null) {
            shapeType = MSShapeUtil.getShapeTypeFromId(msShapeId)
        }

        // A Custom result from the lookup, or a caller that marks the shape custom, gets custom
        // geometry with no preset. Every other type becomes a preset named by that type.
        if ((shapeType == ZWShapeGeometryType.Custom.value) || isCustomShape) {
            zwShapeProps.geometry = ZWShapeGeometry(ZWShapeGeometryType.Custom.value)
        } else {
            val shapeGeometry = ZWShapeGeometry(ZWShapeGeometryType.Preset.value)
            val presetGeometry = constructPresetGeometry(shapeType)
            shapeGeometry.preset = presetGeometry
            zwShapeProps.geometry = shapeGeometry
        }
        return zwShapeProps
    }


	/**
	 * Routes one VML shape. An id containing watermark, in any case, combined with the text
	 * watermark type or the picture type sends the shape to the matching watermark filler.
	 * Everything else is converted as an ordinary fallback shape.
	 */
	suspend fun applyShapeImage(zwParagraph: ZWParagraph, msShape: MSShape, headerFooterFileName: String) {
		var msShapeWmkProperties: MutableMap<String, String>? = null

		if (msShape.style != null) {
			msShapeWmkProperties = msShape.style!!.msStyleToMap()
		}
		val type = msShape.type
		val id = msShape.id
		var isWatermarkShape = false
		if (id != null) {
			isWatermarkShape = id.lowercase(Locale.ROOT).contains("watermark")
		}
		val isTextWatermarkShape = type == "#_x0000_t136" && isWatermarkShape
		val isPictureWatermarkShape = type == "#_x0000_t75" && isWatermarkShape


		if (isTextWatermarkShape) {
			// The text watermark starts as a 100 x 100 text box on the paragraph.
			// TextWatermarkPropertyFiller then fills its real size, position and text.
			val zwTextBox = zwParagraph.createTextBox(100F, 100F)
            val textWatermarkPropertyFiller = TextWatermarkPropertyFiller(zwTextBox, this.zwDocument, docxToZdocObj)
            textWatermarkPropertyFiller.processTextWatermarkProps(msShape, headerFooterFileName)

		} else if (isPictureWatermarkShape) {
			val children = msShape.children
			// Each image-data child becomes a separate watermark image. A child without a rel id,
			// a target or image bytes is skipped, and an exception in one child is logged without
			// stopping the others.
			for (i in children.indices) {
				val child = children[i]
				if (child is MSFallBackShapeImageData) {
					try {
						val relid = child.relid ?: continue
						// Relationships come from the main document part, or from the named header
						// or footer part when one is given, because rel ids are resolved in the
						// part that uses them.
						var headerFooterDocRel: MSRelationships? = this.unzipper.getDocumentRels()
						if (headerFooterFileName.isNotEmpty()) {
							headerFooterDocRel = this.unzipper.getHeaderFooterRelsByName(headerFooterFileName)
						}
						val imageRes: MSRelationship? = headerFooterDocRel?.getMSRelationship(relid)
						val filePath = imageRes?.msTarget ?: continue
						val targetPath = filePath.msPathToActualPath()
						// The bytes are read through the same relationship part that resolved the
						// target.
						var imageData: ByteArray? = headerFooterDocRel?.let { relationship ->
							imageRes?.msId?.let { this.unzipper.getImageByRid(it, relationship) }
						}
						// The extension is taken from the relationship target, not the resolved path
						var imageFormat = filePath.getFileExtenisonName()
						// EMF and WMF bytes are converted to PNG and the format is set to png. If
						// no bytes were found, the child is skipped just after this.
						if (imageFormat == "emf" || imageFormat == "wmf") {
							imageData = imageData?.let { emfToPng(it, imageFormat) }
							imageFormat = "png"
						}
						if (imageData == null)
							continue
						// The image is created at 100 x 100 on the paragraph.
						// PictureWatermarkPropertyFiller then sizes and places it from the shape
						// and the image-data child.
						val zwImage = createZWImage(targetPath, this.docxToZdocObj, imageData, 100F, 100F, imageFormat, zwParagraph)
						val pictureWatermarkPropertyFiller = PictureWatermarkPropertyFiller(zwImage, this.zwDocument, docxToZdocObj)
						pictureWatermarkPropertyFiller.processPictureWatermarkProps(msShape, child)

					} catch (e: Exception) {
						conversionLogger.printError("WATERMARK: Exception while processing shape child node", e)
						conversionLogger.printError(msShape.style.toString())
					}
				}
			}

		} else {
            val shapePropertyFiller = ShapePropertyFiller (docxToZdocObj)
		    // Ordinary shapes are passed with no tcActions, with isCustomShape false and with no
		    // sibling nodes.
		    shapePropertyFiller.processFallBackShape(msShape as MSFallBackPictChildNodes, zwParagraph, headerFooterFileName, null, false, null)
		}


	}

    /**
     * Dispatches on the VML element kind and builds one ZW shape on the paragraph. The usual order
     * is: create the shape, copy tcActions and the left margin, set geometry and type when a style
     * map exists, then transform, fill, stroke, children, image data, theme reference and floating
     * position. Poly-lines, arcs and curves produce nothing. Each branch catches its own
     * exceptions, so a failing shape is logged and the conversion of other shapes continues.
     */
    suspend fun processFallBackShape(
        shapeNode: MSFallBackPictChildNodes,
        paragraph: ZWParagraph,
        headerFooterFileName: String,
        tcActions: ZWArrayList<TCStyle>?,
        isCustomShape: Boolean,
        pictChildNodes: List<MSFallBackPictChildNodes>?,
    ) {
        when (shapeNode) {
            is MSLine -> {
                try {
                    var width: Float = 100.0F
                    var height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    var top: Float = 0.0F
                    var left: Float = 0.0F
                    // msStyleToMap splits the style attribute into key/value pairs. It is null
                    // when the element has no style, and then geometry, transform and floating
                    // position are all skipped.
                    val shapeStyleMap: MutableMap<String, String>? = shapeNode.style?.let { it.msStyleToMap() }
                    var startPoints = listOf<String>()
                    var endPoints = listOf<String>()
                    var horizontalStartPoint: Double? = null
                    var horizontalEndPoint: Double = 0.0
                    var verticalStartPoint: Double? = null
                    var verticalEndPoint: Double = 0.0
                    // Values such as "10pt,20pt" lose "pt" and are split on commas. Each list
                    // needs two parts, otherwise the indexing below throws and the branch's catch
                    // logs the line.
                    shapeNode.from?.let { startPoints = it.replace("pt", "").split(",") }
                    shapeNode.to?.let { endPoints = it.replace("pt", "").split(",") }

                    if (startPoints.isNotEmpty() && endPoints.isNotEmpty()) {
                        // Unitless parts are points; parts with another unit are converted from it.
                        val toPx = { v: String -> if (ConvertUtil.getUnit(v).isEmpty()) ConvertUtil.ptToPX(v) else ConvertUtil.anyUnitToFloatPx(v).toDouble() }
                        horizontalStartPoint = toPx(startPoints[0])
                        horizontalEndPoint = toPx(endPoints[0])
                        verticalStartPoint = toPx(startPoints[1])
                        verticalEndPoint = toPx(endPoints[1])
                        // Width is end x minus start x, and height is end y minus start y, with no
                        // absolute value taken. The start point becomes left and top.
                        width = (horizontalEndPoint - horizontalStartPoint).toFloat()
                        height = (verticalEndPoint - verticalStartPoint).toFloat()
                        heightUnit = "px"
                        widthUnit = "px"
                        top = verticalStartPoint.toFloat()
                        left = horizontalStartPoint.toFloat()
                    }
                    var shapeProperties: ZWShapeProps
                    val zwShapeData = ZWShapeData.getDefault()
                    // The shape is created on the paragraph at the from/to size before any
                    // properties exist. Later steps fill zwShapeData in place.
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    shapeStyle.wid_un = widthUnit
                    shapeStyle.ht_un = heightUnit
                    // The computed px size is written back into the style map as plain numbers, so
                    // later readers of the map see the from/to extent.
                    shapeStyleMap?.put("width", width.toString())
                    shapeStyleMap?.put("height", height.toString())
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    // These default props are replaced just below only when a style map exists.
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let {
                        val defaultShapeType = "#_x0000_t32"
                        // The line type is only a fallback. An id of the _x0000_t form still
                        // decides the geometry in processShapeProps.
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        zwShapeData.type = this.updateShapeType(shapeProperties)
                        zwShapeData.properties = shapeProperties
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        shapeNode.processTransformProps(shapeObj, it, false)
                    }
                    // The offsets that processTransformProps took from the margins are overwritten
                    // with the start point.
                    val position: ZWShapePosition? = transformProperties?.position
                    position?.left = left
                    position?.top = top
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it

                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillProps = ZWShapeFill.getDefault()
                    // Lines start with a None fill. A fill child or image data handled below can
                    // still replace it.
                    fillProps.setShapeFillType(ZWShapeFillType.None)
                    shapeProperties.fill = fillProps
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    // A stroked value of False or F gives the default stroke. Anything else,
                    // including no attribute, reads the colour and weight from the element through
                    // processStrokeProps.
                    val strokeProps =
                        if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                    shapeProperties.stroke = strokeProps
                    shapeNode.children?.let {
                        // Children are handled by a new filler that shares the same conversion
                        // object. Image-data children then set a picture fill, which replaces the
                        // fill from any fill child.
                        ShapePropertyFiller(docxToZdocObj).processShapeChildren(
                            it,
                            shapeStyle,
                            zwShapeData,
                            shapeNode,
                            headerFooterFileName,
                            shapeObj,
                            shapeStyleMap
                        )
                        for (shapeChildNodes in it) {
                            when (shapeChildNodes) {
                                is MSFallBackShapeImageData -> {
                                    this.processImageData(
                                        shapeChildNodes,
                                        paragraph,
                                        headerFooterFileName,
                                        shapeProperties
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                    // The theme reference is the fixed default built by
                    // processDefaultShapeThemeReference.
                    val shapeThemeReference = this.processDefaultShapeThemeReference()
                    zwShapeData.themeReference = shapeThemeReference
                    // Positioning reads the wrap type that processShapeChildren may have changed
                    // from the z-index or a wrap child, so it must run after the children.
                    val wrapType: ZWWrapType? = shapeStyle.wrapType
                    var positionH: ZWPositionH? = null
                    var positionV: ZWPositionV? = null
                    shapeStyleMap?.let {
                        // The start points are offered as fallback offsets, used only when the
                        // style map gives no percent, align or margin value.
                        positionH =
                            this.getShapeHorizontalPosition(wrapType?.name, it, horizontalStartPoint?.toFloat())
                    }
                    shapeStyleMap?.let {
                        positionV =
                            this.getShapeVerticalPosition(wrapType?.name, it, verticalStartPoint?.toFloat())
                    }
                    shapeStyle.positionH = positionH
                    shapeStyle.positionV = positionV
                    zwShapeData.properties = shapeProperties
                    conversionLogger.printInfo("Line successfully processed")
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing line", err)
                }
            }

            is MSShape -> {
                try {
                    // Shapes with neither an id nor a type are skipped
                    if (!shapeNode.id.isNullOrEmpty() || !shapeNode.type.isNullOrEmpty()) {
                        var width: Float = 100.0F
                        var height: Float = 100.0F
                        var heightUnit: String = "px"
                        var widthUnit: String = "px"
                        val shapeStyleMap: MutableMap<String, String>? =
                            shapeNode.style?.let { it.msStyleToMap() }
                        var isShapeImageShape = false
                        // The last text-box or image-data child decides. An image-data child after
                        // any text box makes the whole element an image shape.
                        for (shapeNodes in shapeNode.children) {
                            when (shapeNodes) {
                                is MSFallBackShapeTextBox -> {
                                    isShapeImageShape = false
                                }

                                is MSFallBackShapeImageData -> {
                                    isShapeImageShape = true
                                }

                                else -> {}
                            }
                        }
                        var shapeProperties: ZWShapeProps
                        if (isShapeImageShape) {
                            // Image shapes are converted entirely by processConvertedShapeImage,
                            // with no tcActions. They skip the geometry, fill, stroke and position
                            // steps below.
                            processConvertedShapeImage(
                                shapeNode,
                                paragraph,
                                headerFooterFileName,
                                null,
                                docxToZdocObj
                            )
                        } else {
                            // This type is converted as a text box by TextBoxPropertyFiller
                            // instead of as a shape, and tcActions goes on the text box style.
                            if (shapeNode.type == "#_x0000_t202") {
                                val textBox = paragraph.createTextBox(100.0F, 100.0F)
                                val textBoxStyle = textBox.style
                                val textBoxPropertyFiller = TextBoxPropertyFiller(textBox, this.zwDocument, docxToZdocObj)
                                textBoxPropertyFiller.processTextBoxProps(shapeNode, headerFooterFileName)
                                textBoxStyle.tc = tcActions
                            } else {
                                val zwShapeData = ZWShapeData.getDefault()
                                // The shape is created at 100 x 100. processTransformProps later
                                // writes the real size into its style.
                                val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                                val shapeStyle = shapeObj.style
                                shapeStyle.tc = tcActions
                                // The style's left is set here from margin-left, separately from
                                // the transform position and the floating position computed later.
                                this.processLeftMargin(shapeStyleMap, shapeStyle)
                                shapeProperties = ZWShapeProps()
                                zwShapeData.properties = shapeProperties
                                zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                                // Without a style map, the geometry stays that of a fresh
                                // ZWShapeProps and the shape data keeps its default type.
                                shapeStyleMap?.let { shapeStyleMapValue ->
                                    val shapetype: String? = shapeNode.type
                                    shapeProperties = shapeNode.processShapeProps(shapetype, isCustomShape)
                                    shapeProperties.let { shapeProperty->
                                        zwShapeData.type = this.updateShapeType(shapeProperty)
                                        zwShapeData.properties = shapeProperty
                                    }
                                }
                                val shapeGeometry = shapeProperties.geometry
                                // Custom geometry is filled from path and coordinateSize, and both
                                // are required. Ids containing Graphic use the graphic filler. Ids
                                // containing Freeform, or any element with a path, use the
                                // freeform filler.
                                shapeGeometry?.let { geom ->
                                    if (geom.type == ZWShapeGeometryType.Custom.value) {
                                        val shapePath = shapeNode.path
                                        val coordinateSize = shapeNode.coordinateSize
                                        if (shapeNode.id?.contains("Graphic") == true) {
                                            val customShapePropertyFiller = CustomGraphicShapePropertyFiller()
                                            shapePath?.let { p ->
                                                coordinateSize?.let { cs->
                                                    customShapePropertyFiller.fillProps(shapeProperties, p, cs)
                                                }
                                            }
                                        } else if (shapeNode.id?.contains("Freeform") == true || shapeNode.path != null) {
                                            val customShapePropertyFiller = CustomFreeformShapePropertyFiller()
                                            shapePath?.let { p ->
                                                coordinateSize?.let { cs->
                                                    customShapePropertyFiller.fillProps(shapeProperties, p, cs)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Elbow connectors get their adjustment values from the element
                                // and the sibling pict nodes passed in.
                                shapeGeometry?.let { geometry ->
                                    if (geometry.type == ZWShapeGeometryType.Preset.value) {
                                        val shapeType: String? = geometry.preset?.type
                                        if (shapeType == "ELBOW_CONNECTOR3") {
                                            val geometryModifiers = ZWGeometryModifiers()
                                            geometryModifiers.processElbowConnectorModifier(
                                                shapeNode,
                                                shapeProperties,
                                                pictChildNodes,
                                                null
                                            )
                                        }
                                    }
                                }
                                // The transform step also writes width and height into the shape
                                // style.
                                val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                                    shapeNode.processTransformProps(shapeObj, it, false)
                                }
                                transformProperties?.let {
                                    zwShapeData.transformProperties = it
                                    shapeProperties.transformProperties = it

                                }
                                val isFilled: MSTrueFalse? = shapeNode.filled
                                val fillColor: String? = shapeNode.fillcolor
                                // filled False or F wins over fillcolor. With neither, the props
                                // keep the fill from processShapeProps, and a fill child can still
                                // replace it.
                                when {
                                    isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                                        val fillProps = ZWShapeFill.getDefault()
                                        fillProps.setShapeFillType(ZWShapeFillType.None)
                                        shapeProperties.fill = fillProps
                                    }

                                    fillColor != null -> {
                                        val solidFill = this.processShapeSolidFillColor(fillColor)
                                        val fillProps = ZWShapeFill.getDefault()
                                        fillProps.setShapeFillType(ZWShapeFillType.Solid)
                                        fillProps.solidFill = solidFill
                                        shapeProperties.fill = fillProps
                                    }
                                }
                                val isStroked: MSTrueFalse? = shapeNode.stroked
                                val strokeProps =
                                    if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                                shapeProperties.stroke = strokeProps
                                val shapeNodes = shapeNode.children
                                // Children run after fill and stroke, so fill, stroke and wrap
                                // children override the values taken from the element's
                                // attributes.
                                this.processShapeChildren(
                                    shapeNodes,
                                    shapeStyle,
                                    zwShapeData,
                                    shapeNode,
                                    headerFooterFileName,
                                    shapeObj,
                                    shapeStyleMap
                                )
                                // Image data replaces whatever fill exists with a picture fill.
                                for (shapeChildNodes in shapeNode.children) {
                                    when (shapeChildNodes) {
                                        is MSFallBackShapeImageData -> {
                                            this.processImageData(
                                                shapeChildNodes,
                                                paragraph,
                                                headerFooterFileName,
                                                shapeProperties
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                                for (shapeChildNodes in shapeNode.children) {
                                    when (shapeChildNodes) {
                                        is MSFallBackShapeImageData -> {
                                            this.processImageData(
                                                shapeChildNodes,
                                                paragraph,
                                                headerFooterFileName,
                                                shapeProperties
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                                val shapeThemeReference = this.processDefaultShapeThemeReference()
                                zwShapeData.themeReference = shapeThemeReference
                                val wrapType: ZWWrapType? = shapeStyle.wrapType
                                var positionH: ZWPositionH? = null
                                var positionV: ZWPositionV? = null
                                // No fallback offsets are given here, so an absolutely positioned
                                // shape with no percent, align or margin key ends in the default
                                // branch of each position method.
                                shapeStyleMap?.let {
                                    positionH =
                                        this.getShapeHorizontalPosition(wrapType?.name, it, null)
                                }
                                shapeStyleMap?.let {
                                    positionV =
                                        this.getShapeVerticalPosition(wrapType?.name, it, null)
                                }
                                shapeStyle.positionH = positionH
                                shapeStyle.positionV = positionV
                                zwShapeData.properties = shapeProperties
                            }
                        }
                        conversionLogger.printInfo("Successfully processed shapes")
                    }
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing shape", err)
                }
            }

            is MSRect -> {
                // Rectangles follow the MSShape path without the image, text-box, custom-geometry
                // and elbow-connector cases.
                try {
                    var width: Float = 100.0F
                    var height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    val shapeStyleMap: MutableMap<String, String>? = shapeNode.style?.let { it.msStyleToMap() }
                    val zwShapeData = ZWShapeData.getDefault()
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    var shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let { shapeStyleMapValue ->
                        val defaultShapeType = "#_x0000_t1"
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        shapeProperties.let { shapeProperties ->
                            zwShapeData.type = this.updateShapeType(shapeProperties)
                            zwShapeData.properties = shapeProperties
                        }
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        shapeNode.processTransformProps(shapeObj, it, false)
                    }
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it

                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillColor: String? = shapeNode.fillcolor
                    when {
                        isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.setShapeFillType(ZWShapeFillType.None)
                            shapeProperties.fill = fillProps
                        }

                        fillColor != null -> {
                            val solidFill = this.processShapeSolidFillColor(fillColor)
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.setShapeFillType(ZWShapeFillType.Solid)
                            fillProps.solidFill = solidFill
                            shapeProperties.fill = fillProps
                        }
                    }
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    shapeProperties.stroke =
                        if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                    val shapeNodes = shapeNode.children
                    shapeNodes?.let {
                        this.processShapeChildren(
                            it,
                            shapeStyle,
                            zwShapeData,
                            shapeNode,
                            headerFooterFileName,
                            shapeObj,
                            shapeStyleMap
                        )
                        for (shapeChildNodes in it) {
                            when (shapeChildNodes) {
                                is MSFallBackShapeImageData -> {
                                    this.processImageData(
                                        shapeChildNodes,
                                        paragraph,
                                        headerFooterFileName,
                                        shapeProperties
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                    val shapeThemeReference = this.processDefaultShapeThemeReference()
                    zwShapeData.themeReference = shapeThemeReference
                    val wrapType: ZWWrapType? = shapeStyle.wrapType
                    var positionH: ZWPositionH? = null
                    var positionV: ZWPositionV? = null
                    shapeStyleMap?.let {
                        positionH =
                            this.getShapeHorizontalPosition(wrapType?.name, it, null)
                    }
                    shapeStyleMap?.let {
                        positionV =
                            this.getShapeVerticalPosition(wrapType?.name, it, null)
                    }
                    shapeStyle.positionH = positionH
                    shapeStyle.positionV = positionV
                    zwShapeData.properties = shapeProperties
                    conversionLogger.printInfo("Successfully processed rectangle")
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing rectangle", err)
                }
            }

            is MSRoundRect -> {
                try {
                    var width: Float = 100.0F
                    var height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    val shapeStyleMap: MutableMap<String, String>? =
                        shapeNode.style?.let { it.msStyleToMap() }
                    val zwShapeData = ZWShapeData.getDefault()
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    var shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let {
                        // The rounded-rectangle type is likewise only a fallback for ids without
                        // the _x0000_t form.
                        val defaultShapeType = "#_x0000_t2"
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        zwShapeData.type = this.updateShapeType(shapeProperties)
                        zwShapeData.properties = shapeProperties
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        shapeNode.processTransformProps(shapeObj, it, false)
                    }
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it
                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillColor: String? = shapeNode.fillcolor
                    when {
                        isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.setShapeFillType(ZWShapeFillType.None)
                            shapeProperties.fill = fillProps
                        }

                        fillColor != null -> {
                            val solidFill = this.processShapeSolidFillColor(fillColor)
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.setShapeFillType(ZWShapeFillType.Solid)
                            fillProps.solidFill = solidFill
                            shapeProperties.fill = fillProps
                        }
                    }
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    shapeProperties.stroke =
                        if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                    shapeNode.children?.let {
                        this.processShapeChildren(
                            it,
                            shapeStyle,
                            zwShapeData,
                            shapeNode,
                            headerFooterFileName,
                            shapeObj,
                            shapeStyleMap
                        )
                        for (shapeChildNodes in it) {
                            when (shapeChildNodes) {
                                is MSFallBackShapeImageData -> {
                                    this.processImageData(
                                        shapeChildNodes,
                                        paragraph,
                                        headerFooterFileName,
                                        shapeProperties
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                    val shapeThemeReference = this.processDefaultShapeThemeReference()
                    zwShapeData.themeReference = shapeThemeReference
                    val wrapType: ZWWrapType? = shapeStyle.wrapType
                    var positionH: ZWPositionH? = null
                    var positionV: ZWPositionV? = null
                    shapeStyleMap?.let {
                        positionH =
                            this.getShapeHorizontalPosition(wrapType?.name, it, null)
                    }
                    shapeStyleMap?.let {
                        positionV =
                            this.getShapeVerticalPosition(wrapType?.name, it, null)
                    }
                    shapeStyle.positionH = positionH
                    shapeStyle.positionV = positionV
                    zwShapeData.properties = shapeProperties
                    conversionLogger.printInfo("Successfully processed rectangle")
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing round rectangle", err)
                }
            }

            is MSOval -> {
                try {
                    // Ovals start at 100 x 100 like the other kinds. Their final size comes from
                    // processTransformProps when a style map exists.
                    val width: Float = 100.0F
                    val height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    val shapeStyleMap: MutableMap<String, String>? = shapeNode.style?.let { it.msStyleToMap() }
                    val zwShapeData = ZWShapeData.getDefault()
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    var shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let {
                        // The oval type is likewise only a fallback for ids without the _x0000_t
                        // form.
                        val defaultShapeType = "#_x0000_t3"
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        zwShapeData.type = this.updateShapeType(shapeProperties)
                        zwShapeData.properties = shapeProperties
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        shapeNode.processTransformProps(shapeObj, it, false)
                    }
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it
                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillColor: String? = shapeNode.fillcolor
                    when {
                        isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.setShapeFillType(ZWShapeFillType.None)
                            shapeProperties.fill = fillProps
                        }

                        fillColor != null -> {
                            val solidFill = this.processShapeSolidFillColor(fillColor)
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.setShapeFillType(ZWShapeFillType.Solid)
                            fillProps.solidFill = solidFill
                            shapeProperties.fill = fillProps
                        }
                    }
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    shapeProperties.stroke =
                        if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                    shapeNode.children?.let {
                        this.processShapeChildren(
                            it,
                            shapeStyle,
                            zwShapeData,
                            shapeNode,
                            headerFooterFileName,
                            shapeObj,
                            shapeStyleMap
                        )
                        for (shapeChildNodes in it) {
                            when (shapeChildNodes) {
                                is MSFallBackShapeImageData -> {
                                    this.processImageData(
                                        shapeChildNodes,
                                        paragraph,
                                        headerFooterFileName,
                                        shapeProperties
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                    val shapeThemeReference = this.processDefaultShapeThemeReference()

                    zwShapeData.themeReference = shapeThemeReference
                    val wrapType: ZWWrapType? = shapeStyle.wrapType
                    var positionH: ZWPositionH? = null
                    var positionV: ZWPositionV? = null
                    shapeStyleMap?.let {
                        positionH =
                            this.getShapeHorizontalPosition(wrapType?.name, it, null)
                    }
                    shapeStyleMap?.let {
                        positionV =
                            this.getShapeVerticalPosition(wrapType?.name, it, null)
                    }
                    shapeStyle.positionH = positionH
                    shapeStyle.positionV = positionV
                    zwShapeData.properties = shapeProperties
                    conversionLogger.printInfo("Oval processed successfully")
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing oval", err)
                }
            }

            is MSPolyLine -> {}
            is MSArc -> {}
            is MSCurve -> {}
            else -> {}
        }
    }



    /**
     * Adds the image to the document's image list and builds a frame-type, user-defined picture
     * fill. The fill points at the image by src and by the name resolved from the rel id, and its
     * id is a fresh value from getRandomNumber.
     */
    fun createShapeImageFill(
        imageResId: String,
        headerFooterFileName: String = "",
        zwImage: CommonImage?
    ): ZWShapePictureFill {
        zwImage?.let { zwDocument.images.add(it) }
        // Only ZWImage and ZWUrlImage carry a src. A null image, or any other kind, gives a fill
        // with no URL, and a null image is also not added to the list.
        val imgsrc = when (zwImage) {
            is ZWImage -> zwImage.style.src
            is ZWUrlImage -> zwImage.style.src
            else -> null
        }

        val imgPictFillType = ZWShapePictureFillType(
            ZWShapePictureFillTypes.Frame.value
        )
        val imgId = getRandomNumber(10)
        val imagePath = getImageNameByRID(imageResId, docxToZdocObj)
        val imgPictValType = ZWShapePictFillValueType.UserDefined.value
        val shapeImagePictValue = ZWShapePictFillValue(id = imgId, type = imgPictValType, url = imgsrc, pictureName = imagePath)
        return ZWShapePictureFill(
            value = shapeImagePictValue,
            type = imgPictFillType
        )
    }

    private suspend fun processShapeImageFill(
        zwFill: ZWShapeFill,
        shapeFill: MSFallBackShapeFillProps,
        headerAndFooterFileName: String = ""
    ) {
        // A fill element without a relationship id leaves the fill untouched.
        val r_id = shapeFill.relationId ?: return
        val zwImage = getImageByRID(r_id, null, docxToZdocObj, headerAndFooterFileName, unzipper)
        val zwShapeFillProp = createShapeImageFill(r_id, headerAndFooterFileName, zwImage)
        val imagePictureFillProps = ZWShapePictFillProperties()

        try {
            // The opacity rules are the same as for solid fills, but the result is stored on the
            // picture fill props as alpha. A value that fails to parse gives alpha 0.
            shapeFill.opacity?.let {
                try {
                    if (it.contains('f')) {
                        val intOpacity = it.replace("f", "").toFloat()
                        imagePictureFillProps.alpha =
                            1 - intOpacity / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR
                    } else {
                        val floatOpacity = it.toFloat()
                        imagePictureFillProps.alpha = 1 - floatOpacity
                    }
                } catch (e: Exception) {
                    imagePictureFillProps.alpha = 0f
                }
            }

            // A true rotate flag stores 0, and any other value stores 1.
            shapeFill.rotate?.let {
                if (it == MSTrueFalse.true_c || it == MSTrueFalse.t_c) {
                    imagePictureFillProps.rotate = 0
                } else {
                    imagePictureFillProps.rotate = 1
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing image fill properties", e)
            conversionLogger.printError("$shapeFill")
        }
        // These assignments sit outside the try, so the picture fill is set even when opacity or
        // rotate handling failed.
        zwFill.pictureFill = zwShapeFillProp
        zwFill.setShapeFillType(ZWShapeFillType.Pict)
    }

    /**
     * Picks black or white text for the shape's solid fill from the weighted brightness (299 R +
     * 587 G + 114 B) / 1000, rounded. Pure red 255,0,0 gives 76, which is not above 125, so the
     * text is white. Yellow 255,255,0 gives 226, so the text is black. Non-solid fills and colours
     * without exactly three parts give black.
     */
    private fun getShapeContentColorBasedOnFill(shapeProps: ZWShapeProps): List<Int>? {
        val fill = shapeProps.fill
        var textColor = ("rgb(0,0,0)").convertRGBStringToArray()
        if (fill?.fillType == ZWShapeFillType.Solid.value) {
            val color = fill.solidFill?.color?.fillColorRGB
            color?.let { rgb ->
                if (rgb.size == 3) {
                    val brightness = ((rgb[0] * 299 + rgb[1] * 587 + rgb[2] * 114) / 1000.0).roundToInt()
                    val autoColor = if (brightness > 125) "#000000" else "#FFFFFF"
                    textColor = ShapeColor(autoColor, zwDocument.style.theme).toZWRGBIntColor()
                }
            }
        }
        return textColor
    }

    /**
     * Sets the style's left from margin-left in px, or to (width + 100) / 2 when that key is
     * missing, using the width the style holds at this moment. A null map leaves left unchanged.
     */
    fun processLeftMargin(styleMap: Map<String, String>?, zwShapeStyle: ZWShapeStyle) {
        try {
            styleMap?.let { map ->
                map["margin-left"]?.let {
                    val pixelUnit = ConvertUtil.anyUnitToPx(it)
                    val leftMargin = ConvertUtil.removeUnit(pixelUnit).toFloat()
                    zwShapeStyle.left = leftMargin
                } ?: run {
                    zwShapeStyle.left = (zwShapeStyle.wid + 100) / 2f
                }
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing shape style props", e)
        }
    }

    /**
     * For example, a width percent of 500 against a 600 px reference box gives 300 px. Zero,
     * negative and non-integer values are ignored, and so is a reference size of 0, which keeps
     * the absolute size.
     */
    private fun applyMsoPercentDimensions(
        styleProps: Map<String, String>,
        zwShapeStyle: ZWShapeStyle
    ) {
        // Percentage sizing: values are tenths of a percent of the reference box,
        // which is the margin box unless the relative width/height key names another.
        val widthPercent = styleProps[ConversionConstants.SHAPE.STYLEMAP.WIDTH_PERCENT]
            ?.toIntOrNull()?.takeIf { it > 0 }
        val heightPercent = styleProps[ConversionConstants.SHAPE.STYLEMAP.HEIGHT_PERCENT]
            ?.toIntOrNull()?.takeIf { it > 0 }
        if (widthPercent == null && heightPercent == null) return
        widthPercent?.let { pct ->
            val refWidth = DocxSectionUtil.getRefWidthPx(
                styleProps[ConversionConstants.SHAPE.STYLEMAP.RELATIVE_WIDTH] ?: "margin",
                docxToZdocObj
            )
            if (refWidth > 0f) zwShapeStyle.wid = refWidth * pct / 1000f
        }
        heightPercent?.let { pct ->
            val refHeight = DocxSectionUtil.getRefHeightPx(
                styleProps[ConversionConstants.SHAPE.STYLEMAP.RELATIVE_HEIGHT] ?: "margin",
                docxToZdocObj
            )
            if (refHeight > 0f) zwShapeStyle.ht = refHeight * pct / 1000f
        }
    }

    /**
     * Builds non-visual props with a default drawing entry, marked not hidden.
     */
    fun processShapeNonVisualProps(): ZWShapeNonVisualShapeProps {
        val zwShapeID = ZWNonVisualDrawingProps.getDefault()
        zwShapeID.hidden = false
        val zwShapeNVProps = ZWShapeNonVisualShapeProps(nonVisualDrawingProps = zwShapeID)
        return zwShapeNVProps
    }

    private fun constructPresetGeometry(shapeType: String): ZWShapeGeometryPreset {
        return ZWShapeGeometryPreset(type = shapeType)
    }

    /**
     * Builds a fresh stroke from the element's own strokeColor and strokeWeight, ignoring any
     * stroke set earlier. A failure keeps whatever was set before it.
     */
    fun processStrokeProps(shapeProps: MSFallBackShapeAllAttributes): ZWShapeStroke {
        val zwShapeStroke = ZWShapeStroke.getDefault()
        val zwShapeStrokeFill = zwShapeStroke.fill
        try {
            shapeProps.strokeColor?.let {
                zwShapeStrokeFill!!.fillType =
                    ZWShapeFillType.Solid.value
                val zwShapeSolidFill = ZWShapeSolidFill()
                val zwShapeSolidFillColor = ZWShapeSolidFillColor(ZWShapeFillColorType.Custom.value)
                zwShapeSolidFill.color = zwShapeSolidFillColor
                zwShapeStrokeFill.solidFill = zwShapeSolidFill
                val zWRgbValue =
                    ShapeColor(it, zwDocument.style.theme).toZWRGBIntColor()
                zwShapeSolidFillColor.fillColorRGB = (zWRgbValue).toMutableList()
            }
            shapeProps.strokeWeight?.let {
                zwShapeStroke.width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)).toFloat()
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing shape props", e)
            conversionLogger.printError("$shapeProps")
        }

        // Widths below 1.5 are raised to 1.5, so a weight of 0.75 becomes 1.5. A stroke with no
        // width is left as it is.
        zwShapeStroke.width?.let {
            if (it < 1.5f) {
                zwShapeStroke.width = 1.5f
            }
        }
        (shapeProps as? MSShape)?.let {
            // Shapes whose id contains Connector, in any case, get a head marker of type NONE and
            // a CLASSIC tail marker, replacing any markers.
            if (it.id?.contains(
                    "Connector",
                    ignoreCase = true
                ) == true
            ) {
                zwShapeStroke.headEnd = ZWShapeStrokeMarker("NONE", "WIDE","NARROW")
                zwShapeStroke.tailEnd = ZWShapeStrokeMarker("CLASSIC","WIDE","WIDE")
            }
        }
        return zwShapeStroke
    }



    /**
     * Only a position:absolute style is read, and anything else is anchored to the column at 0.
     * Keys are tried in this order: mso-left-percent, a non-absolute mso-position-horizontal,
     * margin-left, the left argument, then the column default. Square wrap forces the column as
     * the reference.
     */
    fun getShapeHorizontalPosition(
        wrapType: String?,
        styleMap: MutableMap<String, String>,
        left: Float? = null
    ): ZWPositionH? {
        val zwPositionH = ZWPositionH.getDefault()

        if (styleMap["position"]?.equals("absolute") == true) {
            // The reference comes from mso-position-horizontal-relative and defaults to column.
            var zwHPositionRelative =
                styleMap["mso-position-horizontal-relative"]?.let { getZWShapeHorizontalPosition(it) }
                    ?: "column"
            val zwHPositionAlign = styleMap["mso-position-horizontal"]?.let { it.msHorzAlignToZWHorzAlign() }

            try {
                if (styleMap["mso-left-percent"] != null) {
                    // The value is in tenths of a percent, so 250 gives 25.0. With square wrap the
                    // percent is not used and the shape sits at column 0.
                    val positionLeftPercent = styleMap["mso-left-percent"]?.toFloat()?.div(1000f)?.times(100)
                    if (wrapType == "square") {
                        zwHPositionRelative = "column"
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.left = 0f
                        zwPositionH.type = "absolute"
                    } else {
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.left = positionLeftPercent
                        zwPositionH.type = "relative"
                    }
                } else if (styleMap["mso-position-horizontal"] != null
                    && zwHPositionAlign != ZWHorizontalAlignType.absolute) {
                    if (wrapType == "square") {
                        // With square wrap only right is kept, and center or any other alignment
                        // becomes left.
                        val alignVal = if (zwHPositionAlign == ZWHorizontalAlignType.right) "right" else "left"
                        zwPositionH.alignVal = alignVal
                        zwPositionH.from = "column"
                        zwPositionH.type = "align"
                    } else {
                        zwPositionH.alignVal = zwHPositionAlign?.name
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.type = "align"
                    }

                } else if (styleMap["margin-left"] != null) {
                    // margin-left in any unit is converted to px with the unit removed.
                    val marginLeft = styleMap["margin-left"]?.let { ConvertUtil.anyUnitToPx(it) }
                    val pxValue = marginLeft?.let { ConvertUtil.removeUnit(it).toFloat() }

                    if (wrapType == "square") {
                        zwPositionH.from = "column"
                        zwPositionH.left = pxValue
                        zwPositionH.type = "absolute"
                    } else {
                        zwPositionH.from = zwHPositionRelative
                        zwPositionH.left = pxValue
                        zwPositionH.type = "absolute"
                    }

                } else if (left != null) {
                    zwPositionH.from = zwHPositionRelative
                    zwPositionH.left = left
                    zwPositionH.type = "absolute"
                } else {
                    //Setting default values
                    zwPositionH.from = "column"
                    zwPositionH.left = 0f
                    zwPositionH.type = "absolute"
                }

            } catch (e: Exception) {
                conversionLogger.printError("FLOATING_POSITION: Exception while processing horizontal positioning", e)
                conversionLogger.printError(zwPositionH.toString())
            }

        } else {
            // Set default position values wrt column and 0
            zwPositionH.from = "column"
            zwPositionH.left = 0f
            zwPositionH.type = "absolute"
        }

        conversionLogger.printInfo("Shape horizontal position successfully processed")
        return zwPositionH
    }

    /**
     * The vertical counterpart with paragraph as the default reference. The key order is the same,
     * except that square wrap skips the percent and align branches and goes to the margin-top
     * branch. There, top is null when margin-top is absent.
     */
    fun getShapeVerticalPosition(
        wrapType: String?,
        styleMap: MutableMap<String, String>,
        topValue: Float? = null
    ): ZWPositionV? {
        val zwPositionV = ZWPositionV.getDefault()
        if (styleMap["position"]?.equals("absolute") == true) {
            try {
                val zwVPositionRelative =
                    styleMap["mso-position-vertical-relative"]?.let { it.msShapeVerticalPosToZWShapeVerticalPos() }
                        ?: "paragraph"

                val zwVPositionAlign = styleMap["mso-position-vertical"]?.let { it.msVertAlignToZWVertAlign() }
                if (styleMap["mso-top-percent"] != null && wrapType != "square") {
                    // As for the horizontal percent, 250 gives 25.0.
                    val msPositionTopPercent = styleMap["mso-top-percent"]?.toFloat()?.div(1000)?.times(100)
                    zwPositionV.top = msPositionTopPercent
                    zwPositionV.type = "relative"
                    zwPositionV.from = zwVPositionRelative

                } else if (styleMap["mso-position-vertical"] != null
                    && zwVPositionAlign != ZWVerticalAlignType.absolute
                    && wrapType != "square"
                ) {
                    zwPositionV.alignVal = zwVPositionAlign?.name
                    zwPositionV.from = zwVPositionRelative
                    zwPositionV.type = "align"

                } else if (styleMap["margin-top"] != null || wrapType == "square") {
                    val marginTop = styleMap["margin-top"]?.let { ConvertUtil.anyUnitToPx(it) }
                    val pxValue = marginTop?.let { ConvertUtil.removeUnit(it).toFloat() }
                    if (wrapType == "square") {
                        zwPositionV.from = "paragraph"
                        zwPositionV.top = pxValue
                        zwPositionV.type = "absolute"
                    } else {
                        zwPositionV.from = zwVPositionRelative
                        zwPositionV.top = pxValue
                        zwPositionV.type = "absolute"
                    }
                } else if (topValue != null) {
                    zwPositionV.from = zwVPositionRelative
                    zwPositionV.top = topValue
                    zwPositionV.type = "absolute"
                } else {
                    zwPositionV.from = "paragraph"
                    zwPositionV.top = 0f
                    zwPositionV.type = "absolute"
                }
            } catch (e: Exception) {
                conversionLogger.printError("FLOATING_POSITION: Exception while processing positionV", e)
                conversionLogger.printError(zwPositionV.toString())
            }
        } else {
            // Set default position values wrt paragraph and 0
            zwPositionV.from = "paragraph"
            zwPositionV.top = 0f
            zwPositionV.type = "absolute"
        }

        conversionLogger.printInfo("Shape vertical position successfully processed")
        return zwPositionV
    }

    /**
     * Resolves the image for the rel id, registers it through createShapeImageFill, and turns the
     * shape's fill into a picture fill, reusing any existing fill object. An element with no rel
     * id changes nothing.
     */
    suspend fun processImageData(
        shapeChildren: MSFallBackShapeImageData,
        paragraph: ZWParagraph, headerFooterFileName: String,
        shapeProps: ZWShapeProps
    ) {
        val imageResId = shapeChildren.relid ?: return
        val zwImage = getImageByRID(imageResId, paragraph, docxToZdocObj, headerFooterFileName, unzipper)

        val zwShapePictureFill = createShapeImageFill(imageResId, headerFooterFileName, zwImage)

        zwShapePictureFill?.let {
            val zwShapeFill = shapeProps.fill ?: ZWShapeFill.getDefault()
            zwShapeFill.setShapeFillType(ZWShapeFillType.Pict)
            zwShapeFill.pictureFill = zwShapePictureFill
            shapeProps.fill = zwShapeFill
        }
    }

    /**
     * A preset whose name contains connector or line, in any case, makes the shape a connector;
     * ELBOW_CONNECTOR3 is one example. Custom geometry has no preset, so it stays a plain shape.
     */
    fun updateShapeType(shapeProps: ZWShapeProps): String {
        var msShapeType = ZWShapeType.Shape.value
        val msShapeGeom = shapeProps.geometry

        msShapeGeom?.preset?.let { preset ->
            val type = preset.type
            if (type.contains("connector", ignoreCase = true)
                || type.contains("line", ignoreCase = true)
            ) {
                msShapeType = ZWShapeType.Connector.value
            }
        }
        return msShapeType
    }

    /**
     * Every shape gets the same default: white fill, stroke and font references, where only the
     * stroke colour carries a shade tweak of 0.5.
     */
    fun processDefaultShapeThemeReference(): ZWShapeThemeReference? {
        val shapeRefZWColorObj = ZWShapeSolidFillColor.getDefault()
        // The fill, stroke and font references each get their own white color object.
        shapeRefZWColorObj.fillColorRGB = (listOf(255, 255, 255)).toMutableList()
        val strokeRefZWColorObj = ZWShapeSolidFillColor.getDefault()
        strokeRefZWColorObj.fillColorRGB = (listOf(255, 255, 255)).toMutableList()
        val fontRefZWColorObj = ZWShapeSolidFillColor.getDefault()
        fontRefZWColorObj.fillColorRGB = (listOf(255, 255, 255)).toMutableList()
        val zwShapeThemeFillRef = ZWShapeReference(
            ZWShapeReferenceType.Theme.value,
            shapeRefZWColorObj
        )

        val zwShapeStrokeRef = ZWShapeReference(
            ZWShapeReferenceType.Theme.value,
            strokeRefZWColorObj
        )
        val shapeColorTweaksObj = ZWShapeSolidFillColorTweaks()
        shapeColorTweaksObj.shade = 0.5f
        zwShapeStrokeRef.color.colorTweaks = shapeColorTweaksObj

        val zwShapeFontRef = ZWShapeFontReference(
            ZWShapeFontReferenceType.Minor.value,
            fontRefZWColorObj
        )

        return ZWShapeThemeReference(zwShapeThemeFillRef, zwShapeStrokeRef, zwShapeFontRef)
    }

    /**
     * A null colour, or one whose conversion throws, gives a solid fill with no colour.
     */
    fun processShapeSolidFillColor(fillColor: String? = null): ZWShapeSolidFill {
        val zwShapeSolidFill = ZWShapeSolidFill()

        try {
            if (fillColor != null) {
                val zwShapeSolidFillColor =
                    ConvertUtil.processMSColorToZWColor(fillColor, zwDocument.style.theme)
                zwShapeSolidFill.color = zwShapeSolidFillColor
            }
        } catch (e: Exception) {
            conversionLogger.printError("SHAPES: Exception while processing fill color", e)
            conversionLogger.printError(fillColor.toString())
        }
        return zwShapeSolidFill
    }
}
