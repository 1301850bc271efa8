/*
 * Maps one legacy vector-markup text box shape from an imported DOCX onto the style of a
 * ZWTextBox, and parses the shape's inner content into that box. processTextBoxProps is the entry
 * point: it turns the shape's inline CSS-like style string into a map, then fills size, fill,
 * aspect lock, border, stacking, margins, alignment and rotation. It then walks the shape's child
 * elements for wrap, fill, stroke, inset and content, and computes position last. Every step
 * writes into the one shared zwTextBoxStyle, and picture fills also add images to zwDocument. Each
 * step catches and logs its own exceptions, so a failing step leaves earlier fields set and the
 * later steps still run.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.emfToPng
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
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.createZWImage
import com.zoho.writer.conversion.utils.getFileExtenisonName
import com.zoho.writer.conversion.utils.getFileNameWithoutExtension
import com.zoho.writer.conversion.utils.getZWShapeHorizontalPosition
import com.zoho.writer.conversion.utils.msHorzAlignToZWHorzAlign
import com.zoho.writer.conversion.utils.msPathToActualPath
import com.zoho.writer.conversion.utils.msShapeVerticalPosToZWShapeVerticalPos
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.conversion.utils.msVertAlignToZWVertAlign
import com.zoho.writer.conversion.utils.resolveLockAspectRatio
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWHorizontalAlignType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWVerticalAlignType
import korlibs.io.util.toStringDecimal

/**
 * Class handling behaviour around Texbox properties filling
 */
class TextBoxPropertyFiller(
    textBox: ZWTextBox, document: ZWDocument, docxToZdocConversion: DocxToZdocConversion
) {
    /**
     * Constructor arguments are kept as properties; zwTextBoxStyle is the single style object that
     * every processing step below mutates in place.
     */
    val zwTextBox = textBox
    val zwTextBoxStyle = zwTextBox.style
    val zwDocument = document
    val zwTheme = zwDocument.style.theme
    val docxToZDocConversionObj = docxToZdocConversion
    val unzipper = docxToZDocConversionObj.unzipper
    /**
     * Document-level relationships are read once per filler; image fills from a header or footer
     * ignore this and load that part's own relationships by name instead.
     */
    val msDocumentRelationships: MSRelationships? = unzipper.getDocumentRels()
    val conversionLogger = docxToZDocConversionObj.conversionLogger

    /**
     * Order matters here: the fill and stroke children are processed after the shape-level fill
     * and border, so they can override or clear them. Position is computed last because it reads
     * wrapType, which the z-index check and a wrap child may both set first. headerFooterFileName
     * is empty for the main body.
     */
    suspend fun processTextBoxProps(msShapeNode: MSShape, headerFooterFileName: String) {
        try {

            // A shape without a style string gives a null map; each later step then either falls
            // back to defaults (100px size, column/paragraph position) or leaves its fields
            // untouched.
            val styleMap: Map<String, String>? = msShapeNode.style?.let { it.msStyleToMap() }

            //  Getting width and height
            processTextBoxDimensions(styleMap)

            processTextBoxFillColor(msShapeNode, zwTextBoxStyle)

            processTextBoxAspectLock(msShapeNode, zwTextBoxStyle)

            // A missing stroked attribute counts as stroked, so a border is built unless the
            // attribute is explicitly false in either spelling.
            if ((msShapeNode.stroked != MSTrueFalse.False) && (msShapeNode.stroked != MSTrueFalse.F)) {
                // borderColor stays null when there is no strokecolor attribute; otherwise the
                // theme-resolved RGB channels are written as an rgb() string.
                val borderColor = msShapeNode.strokeColor?.let { strokeColor ->
                    val rgbCol = ConvertUtil.processMSColorToZWColor(strokeColor, zwTheme).fillColorRGB
                    "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                }
                // A missing strokeweight also gives 1px, while a zero width is kept as is.
                var borderWidth = msShapeNode.strokeWeight?.let { strokeWeightToPx(it) } ?: "1px"

                // One border value is built and then handed to all four sides, so the box gets a
                // uniform solid border with no spacing.
                val zwBorderValue = ZWBorderValue.getDefaultBorder()
                zwBorderValue.also {
                    it.color = borderColor
                    it.width = borderWidth
                    it.type = ZWBorderStringType.solid.value
                    it.space = "0px"
                }

                val zwBordersObj = ZWBorders.default
                zwBordersObj.also {
                    it.setBottom(zwBorderValue)
                    it.setLeft(zwBorderValue)
                    it.setTop(zwBorderValue)
                    it.setRight(zwBorderValue)
                }

                zwTextBoxStyle.borders = zwBordersObj
            }

            // A negative z-index, for example "-5", puts the box behind text and any other value
            // puts it in front; without a z-index the wrap type is left for the wrap child to
            // decide.
            styleMap?.get("z-index")?.let{ zIndex ->
                if(zIndex.startsWith("-")){
                    zwTextBoxStyle.wrapType = ZWWrapType.behind
                }else{
                    zwTextBoxStyle.wrapType = ZWWrapType.front
                }
            }

            // Wrap distances become the box's outer margins in inches; a missing key sets that
            // margin to null rather than keeping an earlier value.
            processTextBoxMargins(styleMap, zwTextBoxStyle)

            processContentVerticalAlignment(styleMap)

            processRotation(styleMap)

            //  Process Shape Style Children
            processTextBoxChildren(msShapeNode.children, zwTextBoxStyle, pictChildNode = msShapeNode as MSFallBackShapeAllAttributes,headerFooterFileName,styleMap)

            processPosition(zwTextBoxStyle,styleMap)

        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox Props",e)
        }
    }

    /** A stroke weight in px; widths strictly between 0 and 1px are raised to 1px. */
    private fun strokeWeightToPx(strokeWeight: String): String {
        // The converted string keeps its unit, and removeUnit gives the bare number used for the
        // check.
        val width = ConvertUtil.anyUnitToPx(strokeWeight)
        val px = ConvertUtil.removeUnit(width)
        // A width of 0.3px becomes "1px", while "0px", "2.5px" and any negative width are returned
        // unchanged.
        return if (px < 1.0 && px > 0.0) "1px" else width
    }

    /**
     * Sets a solid background from the fillcolor attribute. A missing filled flag counts as
     * filled, and an empty RGB result leaves bgc untouched. A fill child processed later may
     * replace or clear this colour.
     */
    private fun processTextBoxFillColor(msShapeNode: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            if ((msShapeNode.filled != MSTrueFalse.False) && (msShapeNode.filled != MSTrueFalse.F)) {
                msShapeNode.fillcolor?.let { fillColor ->
                    val rgbCol =
                        ConvertUtil.processMSColorToZWColor(fillColor, zwTheme).fillColorRGB
                    if (rgbCol != null && rgbCol.isNotEmpty()) {
                        zwTextBoxStyle.bgc = "rgb(${rgbCol[0]},${rgbCol[1]},${rgbCol[2]})"
                    }
                }

            }
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox FillColor",e)
        }
    }

    /**
     * The aspect-ratio lock is resolved from the child elements, not from an attribute on the
     * shape itself.
     */
    private fun processTextBoxAspectLock(msShapeNode: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            val lockAspectRatio = msShapeNode.children.resolveLockAspectRatio()
            zwTextBoxStyle.lockAspectRatio = lockAspectRatio
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox aspect lock",e)
        }
    }

    /**
     * Without a wrap type, positionH and positionV are left as they were. With a wrap type but no
     * style map, both are set to null, because the let blocks produce null.
     */
    private fun processPosition(zwTextBoxStyle: ZWTextBoxStyle,styleMap: Map<String, String>?) {
        try {
            val wrapType = (zwTextBoxStyle.wrapType)
            if (wrapType != null) {
                val positionH = styleMap?.let { getTextBoxHorizontalPosition(wrapType.name, it) }
                val positionV = styleMap?.let { getTextBoxVerticalPosition(wrapType.name, it) }
                zwTextBoxStyle.positionH = positionH
                zwTextBoxStyle.positionV = positionV
            }
        }catch (e:Exception){
            conversionLogger.printError("TEXTBOX: Exception in processing textbox position",e)
        }
    }

    private fun processRotation(styleMap: Map<String, String>?) {
        try {
            // The converted rotation is truncated toward zero by toInt, so a result of 45.9 is
            // stored as 45.
            styleMap?.get("rotation")?.let {
                zwTextBoxStyle.rotation =
                    ConvertUtil.MSShapeRotationToZWShapeRotation(it).toInt()
            }
        }catch (e:Exception){
            conversionLogger.printError("TEXTBOX: Exception in processing textbox rotation",e)
        }
    }

    private fun processContentVerticalAlignment(styleMap: Map<String, String>?) {
        try {
            // v-text-anchor controls where the text sits inside the box, not where the box sits on
            // the page.
            styleMap?.get("v-text-anchor")?.let {
                zwTextBoxStyle.verticalAlign =
                    ConvertUtil.msVerticalAlignToZWVerticalAlign(it)
            }
        }catch (e:Exception){
            conversionLogger.printError("TEXTBOX: Exception in processing textbox content vertical alignment",e)
    }
    }
    /**
     * Width and height are converted to float pixels and limited to three decimal places by
     * formatting to a string and parsing it back. A missing width or height becomes 100px.
     */
    private fun processTextBoxDimensions(styleMap: Map<String, String>?) {
        try {
            val heightUnit = "px"
            val widthUnit = "px"

            var width = styleMap?.get("width")?.let { widthValue ->
                (ConvertUtil.anyUnitToFloatPx(widthValue)).toStringDecimal(3, true).toFloat()
            }

            var height = styleMap?.get("height")?.let { heightValue ->
                (ConvertUtil.anyUnitToFloatPx(heightValue)).toStringDecimal(3, true).toFloat()
            }


            if (width == null) {
                width = 100F
            }

            if (height == null) {
                height = 100F
            }

            // The non-null assertions cannot fail here, because both values were given 100F
            // fallbacks just above.
            zwTextBoxStyle.wid = width!!
            zwTextBoxStyle.ht = height!!

            zwTextBoxStyle.wid_un = widthUnit
            zwTextBoxStyle.ht_un = heightUnit
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing Textbox Dimensions",e)
        }
    }

    /**
     * Each wrap distance is converted on its own, so one malformed value throws and skips the
     * margins after it in this order: top, bottom, left, right.
     */
    private fun processTextBoxMargins(styleMap: Map<String, String>?, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            zwTextBoxStyle.mt = styleMap?.get("mso-wrap-distance-top")?.let {
                ConvertUtil.anyToInches(it)
            }

            zwTextBoxStyle.mb = styleMap?.get("mso-wrap-distance-bottom")?.let {
                ConvertUtil.anyToInches(it)
            }

            zwTextBoxStyle.ml = styleMap?.get("mso-wrap-distance-left")?.let {
                ConvertUtil.anyToInches(it)
            }

            zwTextBoxStyle.mr = styleMap?.get("mso-wrap-distance-right")?.let {
                ConvertUtil.anyToInches(it)
            }
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox margins",e)
        }
    }

    /**
     * Works through a chain of cases: a non-absolute style gives column, left 0, absolute. An
     * absolute style uses a percent offset first, then a named alignment, then margin-left. Square
     * wrap always anchors to the column. If an absolute style matches none of the three, the
     * default object from getDefault is returned unchanged.
     */
    private fun getTextBoxHorizontalPosition(
        wrapType: String,
        styleMap: Map<String, String>?,
        left: Double? = null
    ): ZWPositionH {
        val zwPositionH = ZWPositionH.getDefault()
        try {
            if (styleMap?.get("position") == "absolute") {
                val from = styleMap?.get("mso-position-horizontal-relative")?.let {
                    getZWShapeHorizontalPosition(it)
                } ?: "column"
                val alignType = styleMap?.get("mso-position-horizontal")?.let {
                    it.msHorzAlignToZWHorzAlign()
                }
                if (styleMap?.get("mso-left-percent") != null) {
                    var leftPercent =
                        styleMap?.get("mso-left-percent")?.let { (it.toFloat() / 1000) * 100 }
                    // The percent survives only when the anchor is column. Anchored to the page,
                    // for example, it becomes 0, and this applies in both the square and
                    // non-square branches.
                    leftPercent = if (from == "column") leftPercent else 0F
                    // Square-wrapped boxes are always placed absolutely from the column; other
                    // wraps keep their anchor and use a relative percent.
                    if (wrapType == "square") {
                        zwPositionH.also {
                            it.from = "column"
                            it.left = leftPercent
                            it.type = "absolute"
                        }
                    } else {
                        zwPositionH.also {
                            it.from = from
                            it.left = leftPercent
                            it.type = "relative"
                        }
                    }


                } else if (styleMap?.get("mso-position-horizontal") != null && alignType != ZWHorizontalAlignType.absolute) {
                    if (wrapType == "square") {
                        zwPositionH.also {
                            // In square wrap only right alignment survives; centre or any other
                            // alignment is stored as left.
                            it.alignVal = if (alignType == ZWHorizontalAlignType.right) "right" else "left"
                            it.from = "column"
                            it.type = "align"
                        }
                    } else {
                        zwPositionH.also {
                            it.alignVal = alignType?.name
                            it.from = from
                            it.type = "align"
                        }
                    }
                } else {
                    // If margin-left is also missing, the default horizontal position from
                    // getDefault is returned unchanged.
                    if (styleMap?.get("margin-left") != null) {
                        var left = styleMap?.get("margin-left")?.let {
                            ConvertUtil.anyUnitToFloatPx(
                                it
                            )
                        }
                        if (wrapType == "square") {
                            // In square wrap the left wrap distance is taken off the offset. For
                            // example, a margin-left of 20px with a wrap distance of 5px gives
                            // 15px, which is then zeroed unless the anchor is column.
                            styleMap?.get("mso-wrap-distance-left")?.let {
                                left = left?.minus(ConvertUtil.anyUnitToFloatPx(it))
                            }
                            left = if (from == "column") left else 0F
                            zwPositionH.also {
                                it.from = "column"
                                it.left = left
                                it.type = "absolute"
                            }
                        } else {
                            zwPositionH.also {
                                it.from = from
                                it.left = left
                                it.type = "absolute"
                            }
                        }
                    }
                }
            } else {
                zwPositionH.also {
                    it.from = "column"
                    it.left = 0F
                    it.type = "absolute"
                }
            }
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox horizontal position",e)
        }
        return zwPositionH
    }

    /**
     * Mirrors the horizontal logic with a paragraph default. The percent and named-alignment cases
     * are skipped for square wrap, so square wrap always reaches the margin-top branch.
     */
    private fun getTextBoxVerticalPosition(
        wrapType: String,
        styleMap: Map<String, String>?,
        topValue: Double? = null
    ): ZWPositionV {
        val zwPositionV = ZWPositionV.getDefault()
        try {
            if (styleMap?.get("position") == "absolute") {
                val from = styleMap?.get("mso-position-vertical-relative")?.let {
                    it.msShapeVerticalPosToZWShapeVerticalPos()
                } ?: "paragraph"
                val alignType = styleMap?.get("mso-position-vertical")?.let {
                    it.msVertAlignToZWVertAlign()
                }

                if (styleMap?.get("mso-top-percent") != null && wrapType != "square") {
                    // mso-top-percent is in thousandths as well: "100" gives a top of 10.
                    val top = styleMap?.get("mso-top-percent")?.let { (it.toFloat() / 1000) * 100 }
                    zwPositionV.also {
                        it.top = top
                        it.type = "relative"
                        it.from = from
                    }
                } else if (styleMap?.get("mso-position-vertical") != null && alignType != ZWVerticalAlignType.absolute && wrapType != "square") {
                    zwPositionV.also {
                        it.alignVal = alignType?.name
                        it.from = from
                        it.type = "align"
                    }
                } else if (styleMap?.get("margin-top") != null || wrapType == "square") {
                    var top = styleMap?.get("margin-top")?.let {
                        ConvertUtil.anyUnitToFloatPx(
                            it
                        )
                    }
                    if (wrapType == "square") {
                        styleMap?.get("mso-wrap-distance-top")?.let {
                            top = top?.minus(ConvertUtil.anyUnitToFloatPx(it))
                        }
                        // As horizontally, a square-wrapped offset is kept only when the original
                        // anchor is paragraph; the stored anchor is always paragraph.
                        top = if (from == "paragraph") top else 0F
                        zwPositionV.also {
                            it.from = "paragraph"
                            it.top = top
                            it.type = "absolute"
                        }
                    } else {
                        zwPositionV.also {
                            it.from = from
                            it.top = top
                            it.type = "absolute"
                        }
                    }
                }
            } else {
                zwPositionV.also {
                    it.from = "paragraph"
                    it.top = 0F
                    it.type = "absolute"
                }
            }
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox vertical position",e)
        }
        return zwPositionV
    }

    /**
     * Children are handled in document order, and each runs in its own try. A bad child is logged
     * and skipped while the rest still apply, and a later child of the same kind overwrites an
     * earlier one's result.
     */
    private suspend fun processTextBoxChildren(
        children: List<MSFallBackShapeElements>,
        zwTextBoxStyle: ZWTextBoxStyle,
        pictChildNode: MSFallBackShapeAllAttributes,
        headerFooterFileName: String = "",
        styleMap: Map<String, String>?
    ) {
        for (shapeChildren in children) {
            try {
                if (shapeChildren is MSFallBackShapeWrapProps) {
                    // Square wrap maps to square, and any other wrap type maps to front. A wrap
                    // element without a type leaves the wrap type unchanged.
                    shapeChildren.type?.let {
                        if (it.value == (MSFallBackShapeWrapType.Square.value)) {
                            zwTextBoxStyle.wrapType = ZWWrapType.square
                        } else {
                            zwTextBoxStyle.wrapType = ZWWrapType.front
                        }
                    }
                } else if (shapeChildren is MSFallBackShapeFillProps) {
                    // The receiver and the msShapeFill argument are the same fill element here.
                    shapeChildren.handleTextBoxFill(
                        pictChildNode,
                        shapeChildren,
                        zwTextBoxStyle,
                        headerFooterFileName
                    )
                } else if (shapeChildren is MSFallBackShapeStrokeProps) {
                    shapeChildren.handleTextBoxStrokeProps(
                        pictChildNode,
                        shapeChildren,
                        zwTextBoxStyle,
                        headerFooterFileName
                    )
                } else if (shapeChildren is MSFallBackShapeTextBox) {
                    // The text box's body is parsed with zwTextBox as the root node, so its
                    // paragraphs become children of the box. Padding is then taken from the
                    // element's inset.
                    shapeChildren.shapeContent?.let {
                        docxToZDocConversionObj.parseMSChildrenNode(
                            DocxToZdocConversion.Wrapper<ZWRoot>(
                                value = zwTextBox
                            ), it.msBodyChildNodes, headerFooterFileName
                        )
                    }
                    processTextBoxPadding(shapeChildren, zwTextBoxStyle)
                } else if (shapeChildren is MSFallBackShapeTextPath) {
                    // A text-path shape has no inner margins, so all four paddings are set to
                    // zero.
                    val defaultList = mutableListOf("0in", "0in", "0in", "0in")
                    zwTextBoxStyle.paddingLeft =
                        ConvertUtil.anyToInches(defaultList[0])
                    zwTextBoxStyle.paddingTop =
                        ConvertUtil.anyToInches(defaultList[1])
                    zwTextBoxStyle.paddingRight =
                        ConvertUtil.anyToInches(defaultList[2])
                    zwTextBoxStyle.paddingBottom =
                        ConvertUtil.anyToInches(
                            defaultList[3]
                        )
                }
            }catch (e:Exception){
                docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox children",e)
            }

        }
    }

    /**
     * inset lists left, top, right, bottom separated by commas. Empty entries keep the defaults of
     * 0.1in left and right and 0.05in top and bottom. For example, ",5pt" keeps left at 0.1in and
     * sets top to 5pt.
     */
    private fun processTextBoxPadding(shapeChildren: MSFallBackShapeTextBox,zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            val defaultList = mutableListOf("0.1in", "0.05in", "0.1in", "0.05in")
            shapeChildren.inset?.let {
                val insetList = it.split(",").toMutableList()
                insetList.forEachIndexed { index, value ->
                    if (value.isNotEmpty()){
                        defaultList[index] = insetList[index]
                    }
                }
            }
            zwTextBoxStyle.paddingLeft =
                ConvertUtil.anyToInches(defaultList[0])
            zwTextBoxStyle.paddingTop =
                ConvertUtil.anyToInches(defaultList[1])
            zwTextBoxStyle.paddingRight =
                ConvertUtil.anyToInches(defaultList[2])
            zwTextBoxStyle.paddingBottom =
                ConvertUtil.anyToInches(
                    defaultList[3]
                )
        } catch (e: Exception){
            conversionLogger.printError("TEXTBOX: Exception in processing textbox padding", e)
        }
    }

    /**
     * Decides the background from a fill child. The shape's filled flag is read first and the fill
     * element's own on flag overrides it; with neither present the box counts as filled. Opacity
     * is applied before the fill type is chosen. Solid and gradient fills use only the fill's
     * first colour.
     */
    suspend fun MSFallBackShapeFillProps.handleTextBoxFill(
        shapeProps: MSFallBackShapeAllAttributes,
        msShapeFill: MSFallBackShapeFillProps,
        zwTextBoxStyle: ZWTextBoxStyle,
        headerFooterFileName: String = ""
    ) {
        try {
            var isShapeFilled = true
            shapeProps.filled?.let { isMSShapeFilled ->
                isShapeFilled = (isMSShapeFilled != MSTrueFalse.False) && (isMSShapeFilled != MSTrueFalse.F)
            }

            this.fillEnabled?.let { isMSShapeFilled ->
                isShapeFilled = (isMSShapeFilled != MSTrueFalse.False) && (isMSShapeFilled != MSTrueFalse.F)
            }

            // An unfilled box gets no background colour; any background image set earlier is not
            // cleared.
            if (!isShapeFilled) {
                zwTextBoxStyle.bgc = null
            } else {
                // For gradients the second opacity, if present, replaces this one below.
                this.opacity?.let { op ->
                    processTextBoxFillOpacity(op, zwTextBoxStyle)
                }

                val fillType = ConvertUtil.getZWShapeFillType(this, isShapeFilled)
                when (fillType) {
                    ZWShapeFillType.None -> {
                        zwTextBoxStyle.bgc = null
                    }

                    ZWShapeFillType.Pict -> {
                        val imgSrc = processTextBoxImageFill(
                            this,
                            zwTextBoxStyle,
                            headerFooterFileName
                        )
                        // The colour is cleared only when an image was actually loaded; on failure
                        // the earlier bgc stays.
                        if (imgSrc != null) {
                            zwTextBoxStyle.bgimg = imgSrc
                            zwTextBoxStyle.bgc = null
                        }
                    }

                    ZWShapeFillType.Solid -> {
                        // A solid fill element without a colour keeps the colour that the
                        // fillcolor attribute set earlier.
                        msShapeFill.color?.let { fillColor ->
                            val rgbCol =
                                ConvertUtil.processMSColorToZWColor(fillColor, zwDocument.style.theme).fillColorRGB
                            if (rgbCol != null && rgbCol.isNotEmpty()) {
                                zwTextBoxStyle.bgc = "rgb(${rgbCol[0]},${rgbCol[1]},${rgbCol[2]})"
                            }
                        }
                    }

                    ZWShapeFillType.Pattern -> {
                        zwTextBoxStyle.bgc = null
                    }

                    ZWShapeFillType.TextBox -> {
                        zwTextBoxStyle.bgc = null
                    }

                    ZWShapeFillType.Gradient -> {
                        this.opacity2?.let { op ->
                            processTextBoxFillOpacity(op, zwTextBoxStyle)
                        }
                        msShapeFill.color?.let { fillColor ->
                            val rgbCol =
                                ConvertUtil.processMSColorToZWColor(fillColor, zwDocument.style.theme).fillColorRGB
                            zwTextBoxStyle.bgc = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                        }
                    }

                    ZWShapeFillType.Group -> {
                        zwTextBoxStyle.bgc = null
                    }
                }
            }
            docxToZDocConversionObj.conversionLogger.printInfo("Text box properties successfully processed")
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox fill props",e)
        }
    }

    /**
     * A value ending in 'f' is treated as fixed point and divided by the scaling constant; a plain
     * value is a fraction. Either way it is turned into a percentage, so "0.5" becomes 50. A value
     * that does not parse is logged and leaves opacity unchanged.
     */
    private fun processTextBoxFillOpacity(op: String, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            val index = op.indexOf('f')
            var opacity = 0f
            opacity = if (index != -1) {
                val str = op.replace("f", "")
                str.toFloat() / ConversionConstants.SHAPE.OPACITY_SCALING_FACTOR
            } else {
                op.toFloat()
            }
            zwTextBoxStyle.setOpacity(kotlin.math.round(opacity * 100.0).toFloat())
        } catch (e: Exception){
            conversionLogger.printError("TEXTBOX: Exception in processing textbox fill opacity", e)
        }
    }

    /**
     * Resolves the fill's relationship id, using the header or footer relationships when a part
     * name is given. It returns null whenever the id, relationship, target or path is missing, the
     * path contains "NULL", or no byte array comes back.
     */
    suspend fun processTextBoxImageFill(
        msFallBackShapeFillProps: MSFallBackShapeFillProps,
        zwTextBoxStyle: ZWTextBoxStyle,
        headerFooterFileName: String = ""
    ): String? {
        var imageSrc: String?
        try {
            val imageResId = msFallBackShapeFillProps.relationId ?: return null
            var msRelationships: MSRelationships? = msDocumentRelationships
            if (headerFooterFileName.isNotEmpty()) {
                msRelationships = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
            }
            val imageRes = msRelationships?.getMSRelationship(imageResId)
            val filePath = imageRes?.msTarget ?: return null
            val imagePath = filePath.msPathToActualPath() ?: return null
            if (imagePath.contains("NULL")) {
                return null
            }
            // The image bytes are looked up by the same id in the same relationship set that
            // resolved the path.
            val imageBytes = unzipper.getImageByRid(imageResId, msRelationships ?: return null)
            if (imageBytes != null && imageBytes is ByteArray) {
                val fileExtensionName = filePath.getFileExtenisonName()
                var fileContentByte = (imageBytes)
                filePath.getFileNameWithoutExtension()
                var type = fileExtensionName
                // EMF and WMF images are converted to PNG bytes, and the type is switched to
                // match, before the image is created.
                if (type == "emf" || type == "wmf") {
                    fileContentByte = emfToPng(fileContentByte, type)
                    type = "png"
                }
                // The image is created with zero width and height because it serves only as a
                // background source. It is registered in the document's image list so that its src
                // resolves.
                val zwImage: Image = createZWImage(
                    imagePath,
                    docxToZDocConversionObj,
                    fileContentByte,
                    0f,
                    0f,
                    type
                )
                imageSrc = zwImage.style.src
                zwDocument.images.add(zwImage)
                return imageSrc
            }
            return null
        }catch (e:Exception){
            conversionLogger.printError("TEXTBOX: Exception in processing textbox image fill",e)
            return null
        }
    }

    /**
     * Builds the border from a stroke child, starting from the current top border, which is
     * usually the one set from the shape's attributes, or from a new value. The stroked flag is
     * resolved like the fill's: shape attribute first, then the element's own flag, with missing
     * meaning stroked.
     */
    suspend fun MSFallBackShapeStrokeProps.handleTextBoxStrokeProps(
        shapeProps: MSFallBackShapeAllAttributes,
        msShapeFill: MSFallBackShapeStrokeProps,
        zwTextBoxStyle: ZWTextBoxStyle,
        headerFooterFileName: String = ""
    ) {
        try {
            var isShapeStroked = true
            // The top border object is changed in place and is then assigned to all four sides
            // below, so every side ends up with the same colour, width and style.
            val zwTextBoxBorder = zwTextBoxStyle.borders?.borderTop ?: ZWBorderValue()

            shapeProps.stroked?.let { isMSShapeStroked ->
                isShapeStroked = (isMSShapeStroked != MSTrueFalse.False) && (isMSShapeStroked != MSTrueFalse.F)
            }

            this.stroked?.let { isMSShapeStroked ->
                isShapeStroked = (isMSShapeStroked != MSTrueFalse.False) && (isMSShapeStroked != MSTrueFalse.F)
            }

            if (isShapeStroked) {
                this.color?.let { strokeColor ->
                    val rgbCol = ConvertUtil.processMSColorToZWColor(
                        strokeColor,
                        zwDocument.style.theme
                    ).fillColorRGB

                    zwTextBoxBorder.color = "rgb(${rgbCol?.get(0)},${rgbCol?.get(1)},${rgbCol?.get(2)})"
                }

                // As with the shape's strokeweight attribute, a width strictly between 0 and 1px is
                // raised to 1px.
                this.weight?.let { zwTextBoxBorder.width = strokeWeightToPx(it) }

                // The dash style is looked up in the border-style table; a failed lookup is caught
                // by the outer handler, and the changes already made to the border object remain.
                this.dashStyle?.let { dashStyle ->
                    zwTextBoxBorder.type =
                        ConvertUtil.ZWTEXTBOX_BORDER_STYLE.getValue(dashStyle)
                }

                zwTextBoxBorder.space = "0px"

                // Existing borders are reused when present, so the border object already on the
                // style receives the updated sides.
                val textBoxBorders = zwTextBoxStyle.borders ?: ZWBorders.default
                textBoxBorders.also {
                    it.left = zwTextBoxBorder
                    it.right = zwTextBoxBorder
                    it.bottom = zwTextBoxBorder
                    it.top = zwTextBoxBorder
                }
                zwTextBoxStyle.borders = textBoxBorders
            }
        }catch (e:Exception){
            docxToZDocConversionObj.conversionLogger.printError("TEXTBOX: Exception in processing textbox stroke props",e)
    }
   }
}
