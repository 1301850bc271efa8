/*
 * Converts a VML-style shape node from a Word document into the style and content of a ZWTextBox.
 * processTextBoxProps is the single entry point. It turns the shape's inline style string into a
 * key/value map, then fills size, fill colour, border, wrap type, margins, vertical alignment and
 * rotation from the shape and that map. After that it walks the shape's child elements, and it
 * derives the horizontal and vertical position last. Order matters because later steps read or
 * overwrite what earlier ones set: wrap children can replace the wrap type taken from z-index,
 * fill and stroke children refine or clear the colour and borders set from shape attributes, and
 * positioning reads the final wrap type. Most failures are logged with the conversion's UUID
 * rather than thrown.
 */
package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.msHorzAlignToZWHorzAlign
import com.zoho.writer.conversion.msShapeVerticalPosToZWShapeVerticalPos
import com.zoho.writer.conversion.msStyleToMap
import com.zoho.writer.conversion.msVertAlignToZWVertAlign
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeAllAttributes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextPath
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapType
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getZWShapeHorizontalPosition
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeWrapType
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWVerticalAlignType
import com.zoho.writer.docTree.styles.ZWWrapType
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import korlibs.io.util.toStringDecimal
import kotlin.math.round

/**
 * Holds one text box, its document and the running conversion, and fills the style of that single
 * text box, so each converted shape needs its own instance.
 */
class TextBoxPropertyFiller(
    textBox: ZWTextBox,
    document: ZWDocument,
    docxToZdocConversion: DocxToZdocConversion
) {
    val zwTextBox: ZWTextBox = textBox
    /**
     * Captured once at construction. processRotation, processContentVerticalAlignment and
     * processTextBoxDimensions write through this field, while the other steps receive the style
     * as a parameter.
     */
    val zwTextBoxStyle: ZWTextBoxStyle = zwTextBox.style
    val zwDocument: ZWDocument = document
    /**
     * Theme of the document's default body, passed when resolving the shape's fill and stroke
     * colours.
     */
    val zwTheme: ZWTheme = zwDocument.defaultBody.defaults.theme
    /**
     * Used to parse the text box's inner content and to fetch image fills.
     */
    val docxToZDocConversionObj: DocxToZdocConversion = docxToZdocConversion
    /**
     * Passed to every ConversionLogger call so that log lines from this text box carry the
     * conversion's identifier.
     */
    val uuid: String = docxToZdocConversion.getUUID()

    /**
     * Rotation, vertical alignment and position have no try block of their own. An exception from
     * any of them lands in the outer catch below, which logs it and skips every later step, so a
     * bad rotation value also leaves the children and the position unprocessed.
     */
    suspend fun processTextBoxProps(msShapeNode: MSShape, headerFooterFileName: String) {
        try {
            // Shadows the field of the same name; both are read from zwTextBox.style.
            val zwTextBoxStyle = zwTextBox.style
            // A shape with no style string yields a null map. The helpers then fall back to
            // defaults (size), leave values untouched (rotation, alignment) or write null
            // (margins, position).
            val styleMap = msShapeNode.style?.let { msStyleToMap(it) }
            processTextBoxDimensions(styleMap)
            // Process fill Color of Shape
            processTextBoxFillColor(msShapeNode, zwTextBoxStyle)
            // Process Stroke
            val isShapeStroked = msShapeNode.stroked
            // Only an explicit false value in either spelling disables the border. A missing
            // stroked attribute counts as stroked, so such a shape gets a 1px solid border even
            // without a stroke colour.
            if (isShapeStroked != MSTrueFalse.False && isShapeStroked != MSTrueFalse.F) {
                var borderColor: String? = null
                if (msShapeNode.strokeColor != null) {
                    // The first three RGB components of the resolved colour are written into an
                    // rgb() string.
                    val rgbCol = ConvertUtil.processMSColorToZWColor(msShapeNode.strokeColor!!, zwTheme).fillColorRGB
                    borderColor = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                }

                // Width used when the shape gives no stroke weight.
                var borderWidth = "1px"
                if (msShapeNode.strokeWeight != null) {
                    borderWidth = ConvertUtil.anyUnitToPx(msShapeNode.strokeWeight!!)
                    // Widths strictly between 0 and 1 px are raised to 1px. For example, 0.5px
                    // becomes 1px, while 0px or any width of 1px or more is kept.
                    if (ConvertUtil.removeUnit(borderWidth) < 1 && ConvertUtil.removeUnit(borderWidth) > 0) {
                        borderWidth = "1px"
                    }
                }
                // One border value is configured and then assigned to all four sides, so every
                // side gets the same colour, width, solid type and zero spacing.
                val zwBorderValue = ZWBorderValue.defaultBorder
                zwBorderValue.setColor(borderColor)
                zwBorderValue.setWidth(borderWidth)
                zwBorderValue.setType(ZWBorderStringType.Solid)
                zwBorderValue.setSpace("0px")
                val zwBordersObj = ZWBorders.default
                zwBordersObj.setBottom(zwBorderValue)
                zwBordersObj.setLeft(zwBorderValue)
                zwBordersObj.setTop(zwBorderValue)
                zwBordersObj.setRight(zwBorderValue)
                zwTextBoxStyle.borders = zwBordersObj
            }
            // The sign of z-index picks the wrap: "-1" puts the box behind the text, while "0" or
            // "5" puts it in front. Without a z-index the wrap type is left as it is for a wrap
            // child to set.
            val zIndex = styleMap?.get("z-index")
            if (zIndex != null) {
                if (zIndex.startsWith("-")) {
                    zwTextBoxStyle.wrapType = ZWWrapType.behind
                } else {
                    zwTextBoxStyle.wrapType = ZWWrapType.front
                }
            }
            // Process Margins
            processTextBoxMargins(styleMap, zwTextBoxStyle)
            // Process Alignment
            processContentVerticalAlignment(styleMap)
            processRotation(styleMap)
            // Runs after the shape-level fill, border and z-index wrap, so a fill, stroke or wrap
            // child can override any of them.
            processTextBoxChildren(msShapeNode.children, zwTextBoxStyle, msShapeNode, headerFooterFileName, styleMap)
            // Must stay after processTextBoxChildren because it reads the wrapType that a wrap
            // child may have just set.
            processPosition(zwTextBoxStyle, styleMap)
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox Props",e)
        }
    }

    /**
     * Sets the background from the shape's own fillcolor attribute. Fill children handled later in
     * handleTextBoxFill may replace or clear it. A missing filled attribute counts as filled, and
     * an empty or null RGB result leaves bgc untouched.
     */
    private fun processTextBoxFillColor(msShapeNode: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            val isShapeFilled = msShapeNode.filled
            if (isShapeFilled != MSTrueFalse.False && isShapeFilled != MSTrueFalse.F) {
                val fillColor = msShapeNode.fillcolor
                if (fillColor != null) {
                    val rgbCol = ConvertUtil.processMSColorToZWColor(fillColor, zwTheme).fillColorRGB
                    if (!rgbCol.isNullOrEmpty()) {
                        zwTextBoxStyle.bgc = "rgb(${rgbCol[0]},${rgbCol[1]},${rgbCol[2]})"
                    }
                }
            }
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox FillColor",e)
        }
    }

    /**
     * With no wrap type set, both positions stay as they were. With a wrap type but a null style
     * map, both positions are set to null rather than to the helpers' defaults.
     */
    private fun processPosition(zwTextBoxStyle: ZWTextBoxStyle, styleMap: MutableMap<String, String>?) {
        val wrapType = zwTextBoxStyle.wrapType
        if (wrapType != null) {
            val positionH = if (styleMap != null) getTextBoxHorizontalPosition(wrapType.name, styleMap, null) else null
            val positionV = if (styleMap != null) getTextBoxVerticalPosition(wrapType.name, styleMap, null) else null
            zwTextBoxStyle.positionH = positionH
            zwTextBoxStyle.positionV = positionV
        }
    }

    /**
     * The converted rotation is truncated toward zero by toInt, so a result of 45.7 is stored as
     * 45.
     */
    private fun processRotation(styleMap: MutableMap<String, String>?) {
        if (styleMap != null) {
            var rotation = styleMap.get("rotation")
            if (rotation != null) {
                zwTextBoxStyle.rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(rotation).toInt()
            }
        }
    }

    /**
     * Maps the shape's v-text-anchor value through ConvertUtil to the vertical alignment of the
     * content. A missing key leaves the alignment unchanged.
     */
    private fun processContentVerticalAlignment(styleMap: MutableMap<String, String>?) {
        if (styleMap != null) {
            val msVAlign = styleMap.get("v-text-anchor")
            if (msVAlign != null) {
                zwTextBoxStyle.verticalAlign = ConvertUtil.msVerticalAlignToZWVerticalAlign(msVAlign)
            }
        }
    }

    /**
     * Both sides are converted to pixels from whatever unit the style uses, and each defaults to
     * 100 px when missing. The unit fields are always "px" because every stored value is in
     * pixels.
     */
    private fun processTextBoxDimensions(styleMap: MutableMap<String, String>?) {
        try {
            val widthStr = styleMap?.get("width")
            val heightStr = styleMap?.get("height")
            var heightUnit = "px"
            var widthUnit = "px"
            val width = if (widthStr != null) {
                val widthVal = ConvertUtil.unknownUnitToFloatPx(widthStr)
                // Formatting to three decimal places and parsing the text back keeps at most three
                // decimals in the stored float.
                widthVal.toStringDecimal(3, true).toFloat()
            } else
                100f
            val height = if (heightStr != null) {
                val heightVal = ConvertUtil.unknownUnitToFloatPx(heightStr)
                heightVal.toStringDecimal(3, true).toFloat()
            } else
                100f
            zwTextBoxStyle.wid = width
            zwTextBoxStyle.ht = height
            zwTextBoxStyle.wid_un = widthUnit
            zwTextBoxStyle.ht_un = heightUnit
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing Textbox Dimensions",e)
        }
    }

    /**
     * Each wrap distance is converted to inches and becomes the matching margin. A missing
     * distance sets that margin to null, which clears any earlier value.
     */
    private fun processTextBoxMargins(styleMap: MutableMap<String, String>?, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            zwTextBoxStyle.mt = styleMap?.get("mso-wrap-distance-top")?.let { ConvertUtil.anyToInches(it) }
            zwTextBoxStyle.mb = styleMap?.get("mso-wrap-distance-bottom")?.let { ConvertUtil.anyToInches(it) }
            zwTextBoxStyle.ml = styleMap?.get("mso-wrap-distance-left")?.let { ConvertUtil.anyToInches(it) }
            zwTextBoxStyle.mr = styleMap?.get("mso-wrap-distance-right")?.let { ConvertUtil.anyToInches(it) }
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox margins",e)
        }
    }

    /**
     * For absolutely positioned shapes, picks one of three modes by priority: a percentage offset,
     * then a named alignment, then a pixel margin-left. If none of them applies, the default
     * position object is returned untouched. Square wrap always measures from the column.
     */
    private fun getTextBoxHorizontalPosition(
        wrapType: String,
        styleMap: MutableMap<String, String>?,
        left: Double? = null
    ): ZWPositionH {
        // Errors inside the try block are logged and the partly filled position is still returned,
        // so the caller gets no exception from those steps.
        val zwPositionH = ZWPositionH.default
        try {
            if (styleMap?.get("position") == "absolute") {
                // A missing or unrecognised relative-to value falls back to "column".
                val from: String = styleMap?.get("mso-position-horizontal-relative")
                    ?.let { getZWShapeHorizontalPosition(it) ?: "column" } ?: "column"
                val alignType = styleMap?.get("mso-position-horizontal")?.let { msHorzAlignToZWHorzAlign(it) }

                if (styleMap?.get("mso-left-percent") != null) {
                    // The percent value is divided by 1000 and multiplied by 100, so "250" gives
                    // 25.0.
                    val leftPercent: Float? = styleMap?.get("mso-left-percent")?.let { (it.toFloat() / 1000) * 100 }
                    // The percentage is kept only when it is measured from the column; any other
                    // reference yields 0.
                    val leftPercentValue: Float? = if (from == "column") leftPercent else 0f
                    // Square wrap forces an absolute type measured from the column. Otherwise the
                    // percentage is typed relative and keeps its own reference.
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        zwPositionH.setFrom("column")
                        zwPositionH.setLeft(leftPercentValue)
                        zwPositionH.setType("absolute")
                    } else {
                        zwPositionH.setFrom(from)
                        zwPositionH.setLeft(leftPercentValue)
                        zwPositionH.setType("relative")
                    }
                } else if (styleMap?.get("mso-position-horizontal") != null
                    && alignType != ZWHorizontalAlignType.absolute
                ) {
                    // An alignment that maps to absolute skips this branch and falls through to
                    // margin-left. Under square wrap only right is kept; any other alignment
                    // becomes left, and the reference is forced to column.
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        zwPositionH.setAlignVal(if (alignType == ZWHorizontalAlignType.right) "right" else "left")
                        zwPositionH.setFrom("column")
                        zwPositionH.setType("align")
                    } else {
                        zwPositionH.setAlignVal(alignType?.name)
                        zwPositionH.setFrom(from)
                        zwPositionH.setType("align")
                    }
                } else if (styleMap?.get("margin-left") != null) {
                    // Worked example under square wrap measured from the column: a margin-left
                    // converting to 100 px and a left wrap distance converting to 10 px give left
                    // 90. With any other reference, left becomes 0.
                    var left: Float? = styleMap?.get("margin-left")?.let { ConvertUtil.unknownUnitToFloatPx(it) }
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        val marginLeft = styleMap?.get("mso-wrap-distance-left")
                        if (marginLeft != null)
                            left = left?.minus(ConvertUtil.unknownUnitToFloatPx(marginLeft))

                        left = if (from == "column") left else 0f
                        zwPositionH.setFrom("column")
                        zwPositionH.setLeft(left)
                        zwPositionH.setType("absolute")
                    } else {
                        zwPositionH.setFrom(from)
                        zwPositionH.setLeft(left)
                        zwPositionH.setType("absolute")
                    }
                }
            } else {
                // Shapes that are not absolutely positioned, including those with no position key,
                // sit at the column's left edge.
                zwPositionH.setFrom("column")
                zwPositionH.setLeft(0f)
                zwPositionH.setType("absolute")
            }
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox horizontal position",e)
        }
        return zwPositionH
    }

    /**
     * Mirrors the horizontal logic with "paragraph" as the fallback reference. Under square wrap,
     * however, the percentage and alignment branches are skipped and the margin branch always
     * runs, even without margin-top.
     */
    private fun getTextBoxVerticalPosition(
        wrapType: String,
        styleMap: MutableMap<String, String>?,
        topValue: Double? = null
    ): ZWPositionV {
        val zwPositionV = ZWPositionV.default
        try {
            if (styleMap?.get("position") == "absolute") {
                val from = styleMap?.get("mso-position-vertical-relative")
                    ?.let { msShapeVerticalPosToZWShapeVerticalPos(it) ?: "paragraph" } ?: "paragraph"
                val alignType = styleMap?.get("mso-position-vertical")?.let { msVertAlignToZWVertAlign(it) }
                // Scaled like the horizontal percentage, so "250" gives a top of 25.0.
                if (styleMap?.get("mso-top-percent") != null && wrapType != ZWShapeWrapType.Square.value) {
                    val top: Float? = styleMap?.get("mso-top-percent")?.let { (it.toFloat() / 1000) * 100 }
                    zwPositionV.setTop(top)
                    zwPositionV.setType("relative")
                    zwPositionV.setFrom(from)
                } else if (styleMap?.get("mso-position-vertical") != null
                    && alignType != ZWVerticalAlignType.absolute
                    && wrapType != ZWShapeWrapType.Square.value
                ) {
                    zwPositionV.setAlignVal(alignType?.name)
                    zwPositionV.setFrom(from)
                    zwPositionV.setType("align")
                } else if (styleMap?.get("margin-top") != null || wrapType == ZWShapeWrapType.Square.value) {
                    // Under square wrap with no margin-top, top stays null when measured from the
                    // paragraph and becomes 0 for any other reference.
                    var top: Float? = styleMap?.get("margin-top")?.let { ConvertUtil.unknownUnitToFloatPx(it) }
                    if (wrapType == ZWShapeWrapType.Square.value) {
                        val marginTop = styleMap?.get("mso-wrap-distance-top")
                        if (marginTop != null)
                            top = top?.minus(ConvertUtil.unknownUnitToFloatPx(marginTop))

                        // For example, a margin-top converting to 50 px minus a top wrap distance
                        // of 5 px gives 45 when measured from the paragraph.
                        top = if (from == "paragraph") top else 0f
                        zwPositionV.setFrom("paragraph")
                        zwPositionV.setTop(top)
                        zwPositionV.setType("absolute")
                    } else {
                        zwPositionV.setFrom(from)
                        zwPositionV.setTop(top)
                        zwPositionV.setType("absolute")
                    }

                }
            } else {
                // Shapes that are not absolutely positioned sit at the top of the paragraph.
                zwPositionV.setFrom("paragraph")
                zwPositionV.setTop(0f)
                zwPositionV.setType("absolute")
            }
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox vertical position",e)
        }
        return zwPositionV
    }

    /**
     * Each child is handled in its own try block, so a failing child is logged and the remaining
     * children still run. Children are visited in list order, so a later child of the same kind
     * can overwrite what an earlier one set.
     */
    private suspend fun processTextBoxChildren(
        children: List<MSFallBackShapeElements>,
        zwTextBoxStyle: ZWTextBoxStyle,
        pictChildNode: MSFallBackShapeAllAttributes,
        headerFooterFileName: String = "",
        styleMap: MutableMap<String, String>?
    ) {
        for (shapeChildren in children) {
            try {
                if (shapeChildren is MSFallBackShapeWrapProps) {
                    shapeChildren.type?.let {
                        // Only the square type maps to square wrap; every other type becomes
                        // front. A wrap element with no type leaves the wrap unchanged.
                        if (it.equals(MSFallBackShapeWrapType.Square.value))
                            zwTextBoxStyle.wrapType = ZWWrapType.square
                        else
                            zwTextBoxStyle.wrapType = ZWWrapType.front

                    }
                } else if (shapeChildren is MSFallBackShapeFillProps) {
                    // The same child serves as both receiver and msShapeFill argument, and
                    // pictChildNode supplies the shape-level filled attribute.
                    shapeChildren.handleTextBoxFill(pictChildNode, shapeChildren, zwTextBoxStyle, headerFooterFileName)
                } else if (shapeChildren is MSFallBackShapeStrokeProps) {
                    shapeChildren.handleTextBoxStrokeProps(
                        pictChildNode,
                        shapeChildren,
                        zwTextBoxStyle,
                        headerFooterFileName
                    )

                } else if (shapeChildren is MSFallBackShapeTextBox) {
                    // Text content is parsed into the text box itself, treated as a root node, by
                    // the conversion's shared child parser. A text box child without content still
                    // gets its padding.
                    shapeChildren.shapeContent?.let {
                        docxToZDocConversionObj.parseMSChildrenNode(
                            zwTextBox as ZWRoot,
                            it.msShapeContentChildNodes,
                            headerFooterFileName
                        )
                    }
                    processTextBoxPadding(shapeChildren, zwTextBoxStyle)

                } else if (shapeChildren is MSFallBackShapeTextPath) {
                    // Text-path children get fixed insets with the same values and order (left,
                    // top, right, bottom) as the defaults in processTextBoxPadding.
                    val defaultList = mutableListOf<String>("0.1in", "0.05in", "0.1in", "0.05in")
                    zwTextBoxStyle.paddingLeft = ConvertUtil.anyToInches(defaultList[0])
                    zwTextBoxStyle.paddingTop = ConvertUtil.anyToInches(defaultList[1])
                    zwTextBoxStyle.paddingRight = ConvertUtil.anyToInches(defaultList[2])
                    zwTextBoxStyle.paddingBottom = ConvertUtil.anyToInches(defaultList[3])
                }
            }
            catch (e:Exception){
                ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox children",e)
            }
        }
    }

    /**
     * The inset is a comma-separated list in left, top, right, bottom order, and an empty entry
     * keeps the default for that side. For example, "0.2in,,0.2in" yields left 0.2in, top 0.05in,
     * right 0.2in and bottom 0.05in.
     */
    private fun processTextBoxPadding(
        shapeChildren: MSFallBackShapeTextBox,
        zwTextBoxStyle: ZWTextBoxStyle
    ) {
        val defaultList = mutableListOf<String>("0.1in", "0.05in", "0.1in", "0.05in")
        shapeChildren.inset?.let {
            val insetList = it.split(",").toMutableList()
            insetList.forEachIndexed { index, s ->
                if (s.isNotEmpty())
                    defaultList[index] = insetList[index]
            }
        }
        zwTextBoxStyle.paddingLeft = ConvertUtil.anyToInches(defaultList[0])
        zwTextBoxStyle.paddingTop = ConvertUtil.anyToInches(defaultList[1])
        zwTextBoxStyle.paddingRight = ConvertUtil.anyToInches(defaultList[2])
        zwTextBoxStyle.paddingBottom = ConvertUtil.anyToInches(defaultList[3])
    }

    /**
     * Declared as a member extension so it can reach this filler's document, conversion object and
     * logger identifier. It first decides whether the shape is filled, then sets or clears the
     * background according to the fill type.
     */
    suspend fun MSFallBackShapeFillProps.handleTextBoxFill(
        shapeProps: MSFallBackShapeAllAttributes,
        msShapeFill: MSFallBackShapeFillProps,
        zwTextBoxStyle: ZWTextBoxStyle,
        headerFooterFileName: String = ""
    ) {
        try {
            // Filled by default. The shape's filled attribute overrides that, and the fill
            // element's fillEnabled overrides both, so fillEnabled false wins over filled true.
            var isShapeFilled = true
            if (shapeProps.filled != null)
                isShapeFilled =
                    shapeProps.filled != MSTrueFalse.False && shapeProps.filled != MSTrueFalse.F
            if (this.fillEnabled != null)
                isShapeFilled =
                    this.fillEnabled != MSTrueFalse.False && this.fillEnabled != MSTrueFalse.F
            if (!isShapeFilled) {
                zwTextBoxStyle.bgc = null
            } else {
                // Opacity is applied before the fill-type switch. For gradients, opacity2 is
                // applied afterwards and so replaces it.
                if (this.opacity != null)
                    processTextBoxFillOpacity(this.opacity ?: "", zwTextBoxStyle)

                val fillType = ConvertUtil.getZWShapeFillType(this, isShapeFilled)

                when (fillType) {
                    ZWShapeFillType.None -> {
                        zwTextBoxStyle.bgc = null
                    }
                    // The image replaces the background colour only when an image source comes
                    // back; otherwise any earlier bgc stays.
                    ZWShapeFillType.Pict -> {
                        var imgSrc = docxToZDocConversionObj.processTextBoxImageFill(
                            this,
                            zwTextBoxStyle,
                            headerFooterFileName
                        )
                        if (imgSrc != null) {
                            zwTextBoxStyle.bgimg = imgSrc
                            zwTextBoxStyle.bgc = null
                        }
                    }
                    ZWShapeFillType.Gradient -> {
                        if (this.opacity2 != null)
                            processTextBoxFillOpacity(this.opacity2 ?: "", zwTextBoxStyle)
                        // Only the element's single color is used, as a flat background colour.
                        if (msShapeFill.color != null) {
                            val rgbCol = ConvertUtil.processMSColorToZWColor(msShapeFill.color!!, zwDocument.defaultBody.defaults.theme).fillColorRGB
                            zwTextBoxStyle.bgc = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                        }
                    }
                    ZWShapeFillType.Solid -> {
                        if (msShapeFill.color != null) {
                            val rgbCol =
                                ConvertUtil.processMSColorToZWColor(msShapeFill.color!!, zwDocument.defaultBody.defaults.theme).fillColorRGB
                            zwTextBoxStyle.bgc = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                        }
                    }
                    // Pattern, group and text-box fill types all clear the background colour.
                    ZWShapeFillType.Pattern -> {
                        zwTextBoxStyle.bgc = null
                    }
                    ZWShapeFillType.Group -> {
                        zwTextBoxStyle.bgc = null
                    }
                    ZWShapeFillType.TextBox -> {
                        zwTextBoxStyle.bgc = null
                    }

                }
            }
            // Reached on every path without an exception, including the unfilled one.
            ConversionLogger(uuid).printInfo("Text box properties successfully processed")
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox fill props",e)
        }
    }

    /**
     * A value containing 'f' has the letter removed and the remaining number divided by 65418; any
     * other value is parsed as a fraction. The result is stored as a rounded percentage, so "0.5"
     * becomes 50 and "0.456" becomes 46. A non-numeric string throws, and the caller's catch logs
     * it.
     */
    private fun processTextBoxFillOpacity(op: String, zwTextBoxStyle: ZWTextBoxStyle) {
        val opacity: Double
        if (op.indexOf('f') != -1) {
            opacity = (((op.replace("f", "")).toDouble()) / 65418)
        } else {
            opacity = op.toDouble()
        }
        zwTextBoxStyle.opacity = (round(opacity * 100.0)).toInt()
    }

    /**
     * Edits the existing top border if there is one, otherwise a new ZWBorderValue, and then
     * assigns that one value to all four sides. Any earlier left, right or bottom border is
     * therefore replaced by the top border's settings.
     */
    suspend fun MSFallBackShapeStrokeProps.handleTextBoxStrokeProps(
        shapeProps: MSFallBackShapeAllAttributes,
        msShapeFill: MSFallBackShapeStrokeProps,
        zwTextBoxStyle: ZWTextBoxStyle,
        headerFooterFileName: String = ""
    ) {
        try {
            val zwTextBoxBorder = zwTextBoxStyle.borders?.borderTop ?: ZWBorderValue()
            var shapeStroked = true
            if (shapeProps.stroked != null) {
                shapeStroked =
                    shapeProps.stroked != MSTrueFalse.False && shapeProps.stroked != MSTrueFalse.F
            }

            // the stroke element's own setting overrides the shape's
            if (this.stroked != null) {
                shapeStroked =
                    this.stroked != MSTrueFalse.False && this.stroked != MSTrueFalse.F
            }
            // When the shape is not stroked, the existing borders are left as they are. This path
            // does not remove a border already set from the shape attributes.
            if (shapeStroked) {
                if (this.color != null) {
                    val rgbCol = ConvertUtil.processMSColorToZWColor(this.color!!, zwDocument.defaultBody.defaults.theme).fillColorRGB
                    zwTextBoxBorder.color = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                }
                if (this.weight != null) {
                    var borderWidth = ConvertUtil.anyUnitToPx(this.weight!!)
                    // Same rule as the shape-level stroke: widths strictly between 0 and 1 px
                    // become 1px.
                    if (ConvertUtil.removeUnit(borderWidth) < 1 && ConvertUtil.removeUnit(borderWidth) > 0) {
                        borderWidth = "1px"
                    }
                    zwTextBoxBorder.width = borderWidth
                }
                if (this.dashStyle != null) {
                    zwTextBoxBorder.type = ConvertUtil.ZWTEXTBOX_BORDER_STYLE.getValue(this.dashStyle!!)
                }
                zwTextBoxBorder.space = "0px"
                val textBoxBorders = zwTextBoxStyle.borders ?: ZWBorders.default
                textBoxBorders.left = (zwTextBoxBorder)
                textBoxBorders.right = (zwTextBoxBorder)
                textBoxBorders.bottom = (zwTextBoxBorder)
                textBoxBorders.top = (zwTextBoxBorder)
                zwTextBoxStyle.borders = textBoxBorders
            }
        }
        catch (e:Exception){
            ConversionLogger(uuid).printError("TEXTBOX: Exception in processing textbox stroke props",e)
        }
    }
}
