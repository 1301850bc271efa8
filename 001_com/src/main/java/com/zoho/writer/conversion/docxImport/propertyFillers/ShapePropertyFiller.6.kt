package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSArc
import com.zoho.writer.conversion.mswModel.word.MSCurve
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSLine
import com.zoho.writer.conversion.mswModel.word.MSOval
import com.zoho.writer.conversion.mswModel.word.MSPolyLine
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRoundRect
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.conversion.utils.processConvertedShapeImage
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeTransformProps
import com.zoho.writer.ds.ZWArrayList

/**
 * Builds document shapes from legacy VML-style picture children (line, shape, rect, roundrect,
 * oval) and attaches them to a paragraph. The document and logger are read once from the
 * conversion object given to the constructor.
 */
class ShapePropertyFiller(
    private val docxToZdocObj: DocxToZdocConversion
) {
    private val zwDocument: ZWDocument = docxToZdocObj.zwDocument
    private val conversionLogger: ConversionLogger = docxToZdocObj.conversionLogger

    /**
     * Converts one fallback picture child into a shape or text box in the paragraph, or hands it
     * to processConvertedShapeImage when it holds image data. Polylines, arcs, curves and any
     * other node kinds produce nothing. Each handled branch catches its own exceptions and only
     * logs them, so one bad shape never stops the caller from converting the rest. pictChildNodes
     * is only used to resolve elbow connector modifiers.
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
                    // These defaults (100 x 100 px, placed at 0,0) are used as they stand when the
                    // line has no from/to pair.
                    var width: Float = 100.0F
                    var height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    var top: Float = 0.0F
                    var left: Float = 0.0F
                    // A null style leaves the map null. Every later step that depends on the map
                    // is then skipped, and the shape keeps its default properties with no
                    // transform or position.
                    val shapeStyleMap: MutableMap<String, String>? = shapeNode.style?.let { msStyleToMap(it) }
                    var startPoints = listOf<String>()
                    var endPoints = listOf<String>()
                    var horizontalStartPoint: Double? = null
                    var horizontalEndPoint: Double = 0.0
                    var verticalStartPoint: Double? = null
                    var verticalEndPoint: Double = 0.0
                    // The "pt" suffix is stripped before splitting, so "10pt,20pt" gives ["10",
                    // "20"].
                    shapeNode.from?.let { startPoints = it.replace("pt", "").split(",") }
                    shapeNode.to?.let { endPoints = it.replace("pt", "").split(",") }

                    // If from or to is present but has no comma, index 1 throws below. An empty
                    // value also splits to a single part and throws. The catch logs the error, and
                    // no shape is created for the line because createShape has not yet run.
                    if (startPoints.isNotEmpty() && endPoints.isNotEmpty()) {
                        val horizontalTranslationStartPoint = startPoints[0].replace("[A-Za-z]", "")
                        val verticalTranslationStartPoint = startPoints[1].replace("[A-Za-z]", "")
                        val horizontalTranslationEndPoint = endPoints[0].replace("[A-Za-z]", "")
                        val verticalTranslationEndPoint = endPoints[1].replace("[A-Za-z]", "")
                        horizontalStartPoint =
                            ConvertUtil.ptToPX(horizontalTranslationStartPoint)
                        horizontalEndPoint = ConvertUtil.ptToPX(horizontalTranslationEndPoint)
                        verticalStartPoint =
                            ConvertUtil.ptToPX(verticalTranslationStartPoint)
                        verticalEndPoint = ConvertUtil.ptToPX(verticalTranslationEndPoint)
                        // Width and height are end minus start in px. For example, from "10,20" to
                        // "110,20" gives a height of 0. A line drawn right to left or bottom to
                        // top gives a negative size.
                        width = (horizontalEndPoint - horizontalStartPoint).toFloat()
                        height = (verticalEndPoint - verticalStartPoint).toFloat()
                        heightUnit = "px"
                        widthUnit = "px"
                        top = verticalTranslationEndPoint.toFloat()
                        left = horizontalTranslationEndPoint.toFloat()
                    }
                    // This may be swapped for the result of processShapeProps below, so
                    // zwShapeData.properties is assigned again at the end.
                    var shapeProperties: ZWShapeProps
                    val zwShapeData = ZWShapeData.getDefault()
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    shapeStyle.wid_un = widthUnit
                    shapeStyle.ht_un = heightUnit
                    // The computed size is written into the style map before the map is passed to
                    // processLeftMargin, processTransformProps and the position helpers.
                    shapeStyleMap?.put("width", width.toString())
                    shapeStyleMap?.put("height", height.toString())
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let {
                        // A fixed type id is passed for lines, and any type on the node is
                        // ignored.
                        val defaultShapeType = "#_x0000_t32"
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        zwShapeData.type = this.updateShapeType(shapeProperties)
                        zwShapeData.properties = shapeProperties
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        this.processTransformProps(shapeNode, shapeObj, it, false)
                    }
                    // Position is only set when processTransformProps ran, which requires a style
                    // map.
                    val position: ZWShapePosition? = transformProperties?.position
                    position?.left = left
                    position?.top = top
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it

                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    // Lines always get a fill of type None, whatever the filled attribute says.
                    val fillProps = ZWShapeFill.getDefault()
                    fillProps.shapeFillType = ZWShapeFillType.None
                    shapeProperties.fill = fillProps
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    // Only an explicit false ("false" or "f") gives the default stroke. A missing
                    // stroked attribute still reads the node's stroke settings.
                    val strokeProps =
                        if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                    shapeProperties.stroke = strokeProps
                    shapeNode.children?.let {
                        ShapePropertyFiller(docxToZdocObj).processShapeChildren(
                            it,
                            shapeStyle,
                            zwShapeData,
                            shapeNode,
                            headerFooterFileName,
                            shapeObj,
                            shapeStyleMap
                        )
                        // Image data children are applied after processShapeChildren, onto the
                        // current shapeProperties object.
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
                        // Unlike the other shape kinds, a line passes its start point in px as a
                        // reference. It is null when from/to were absent.
                        positionH =
                            this.getShapeHorizontalPosition(wrapType?.name, it, horizontalStartPoint?.toFloat())
                    }
                    shapeStyleMap?.let {
                        positionV =
                            this.getShapeVerticalPosition(wrapType?.name, it, verticalStartPoint?.toFloat())
                    }
                    shapeStyle.positionH = positionH
                    shapeStyle.positionV = positionV
                    // shapeProperties may have been replaced inside the style-map block. Assigning
                    // it again keeps zwShapeData on the object that received fill, stroke and
                    // transform.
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
                            shapeNode.style?.let { msStyleToMap(it) }
                        var isShapeImageShape = false
                        // When both kinds of children appear, the last one in document order
                        // decides whether this is treated as an image shape.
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
                        // Image shapes are handed off entirely. None of the geometry, fill, stroke
                        // or position handling below applies to them.
                        if (isShapeImageShape) {
                            processConvertedShapeImage(
                                shapeNode,
                                paragraph,
                                headerFooterFileName,
                                null,
                                docxToZdocObj
                            )
                        } else {
                            // This type id becomes a text box with a 100 x 100 starting size.
                            // processTextBoxProps then reads the node's own properties, and the tc
                            // actions are attached afterwards.
                            if (shapeNode.type == "#_x0000_t202") {
                                val textBox = paragraph.createTextBox(100.0F, 100.0F)
                                val textBoxStyle = textBox.style
                                val textBoxPropertyFiller = TextBoxPropertyFiller(textBox, this.zwDocument, docxToZdocObj)
                                textBoxPropertyFiller.processTextBoxProps(shapeNode, headerFooterFileName)
                                textBoxStyle.tc = tcActions
                            } else {
                                val zwShapeData = ZWShapeData.getDefault()
                                // Width and height are never changed from their defaults in this
                                // branch, so the shape always starts at 100 x 100 px.
                                val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                                val shapeStyle = shapeObj.style
                                shapeStyle.tc = tcActions
                                this.processLeftMargin(shapeStyleMap, shapeStyle)
                                shapeProperties = ZWShapeProps()
                                zwShapeData.properties = shapeProperties
                                zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                                shapeStyleMap?.let { shapeStyleMapValue ->
                                    val shapetype: String? = shapeNode.type
                                    // The node's own type is passed through, which may be null.
                                    // isCustomShape is forwarded only here; the fixed-kind
                                    // branches always pass false.
                                    shapeProperties = shapeNode.processShapeProps(shapetype, isCustomShape)
                                    shapeProperties.let { shapeProperty->
                                        zwShapeData.type = this.updateShapeType(shapeProperty)
                                        zwShapeData.properties = shapeProperty
                                    }
                                }
                                // Without a style map this is a fresh ZWShapeProps, so the
                                // geometry may be null and both geometry blocks are skipped.
                                val shapeGeometry = shapeProperties.geometry
                                shapeGeometry?.let { geom ->
                                    if (geom.type == ZWShapeGeometryType.Custom.value) {
                                        val shapePath = shapeNode.path
                                        val coordinateSize = shapeNode.coordinateSize
                                        // An id containing "Graphic" takes precedence over the
                                        // freeform rule. Either filler runs only when both path
                                        // and coordinateSize are present; otherwise the custom
                                        // geometry is left as processShapeProps built it.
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
                                shapeGeometry?.let { geometry ->
                                    if (geometry.type == ZWShapeGeometryType.Preset.value) {
                                        val shapeType: String? = geometry.preset?.type
                                        // Elbow connectors need the sibling picture nodes, because
                                        // their modifiers depend on shapes outside this node.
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
                                val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                                    this.processTransformProps(shapeNode, shapeObj, it, false)
                                }
                                transformProperties?.let {
                                    zwShapeData.transformProperties = it
                                    shapeProperties.transformProperties = it

                                }
                                val isFilled: MSTrueFalse? = shapeNode.filled
                                val fillColor: String? = shapeNode.fillcolor
                                // An explicit false for filled wins over any fill colour. With
                                // neither set, the fill stays as processShapeProps left it.
                                when {
                                    isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                                        val fillProps = ZWShapeFill.getDefault()
                                        fillProps.shapeFillType = ZWShapeFillType.None
                                        shapeProperties.fill = fillProps
                                    }

                                    fillColor != null -> {
                                        val solidFill = this.processShapeSolidFillColor(fillColor)
                                        val fillProps = ZWShapeFill.getDefault()
                                        fillProps.shapeFillType = ZWShapeFillType.Solid
                                        fillProps.solidFill = solidFill
                                        shapeProperties.fill = fillProps
                                    }
                                }
                                val isStroked: MSTrueFalse? = shapeNode.stroked
                                val strokeProps =
                                    if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                                shapeProperties.stroke = strokeProps
                                val shapeNodes = shapeNode.children
                                this.processShapeChildren(
                                    shapeNodes,
                                    shapeStyle,
                                    zwShapeData,
                                    shapeNode,
                                    headerFooterFileName,
                                    shapeObj,
                                    shapeStyleMap
                                )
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
                                shapeStyleMap?.let {
                                    // Non-line shapes pass no reference point to the position
                                    // helpers.
                                    positionH =
                                        this.getShapeHorizontalPosition(wrapType?.name, it, null)
                                }
                                shapeStyleMap?.let {
                                    positionV =
                                        this.getShapeVerticalPosition(wrapType?.name, it, null)
                                }
                                shapeStyle.positionH = positionH
                                shapeStyle.positionV = positionV
                                // Reassigned because shapeProperties may be a different object
                                // from the one first stored on zwShapeData.
                                zwShapeData.properties = shapeProperties
                            }
                        }
                        // Logged for every shape with an id or type, including image shapes and
                        // text boxes.
                        conversionLogger.printInfo("Successfully processed shapes")
                    }
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing shape", err)
                }
            }

            is MSRect -> {
                // Any exception from here on is logged and swallowed. Work already done, including
                // the created shape, is not rolled back.
                try {
                    var width: Float = 100.0F
                    var height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    val shapeStyleMap: MutableMap<String, String>? = shapeNode.style?.let { msStyleToMap(it) }
                    val zwShapeData = ZWShapeData.getDefault()
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    // Rectangles get a fixed default type id, and the node's own type is not
                    // consulted.
                    var shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let { shapeStyleMapValue ->
                        val defaultShapeType = "#_x0000_t1"
                        // When the style map exists, the fresh properties above are discarded and
                        // replaced by this result.
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        shapeProperties.let { shapeProperties ->
                            zwShapeData.type = this.updateShapeType(shapeProperties)
                            zwShapeData.properties = shapeProperties
                        }
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        this.processTransformProps(shapeNode, shapeObj, it, false)
                    }
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it

                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillColor: String? = shapeNode.fillcolor
                    when {
                        // An explicit false for filled wins over fillcolor. With neither set, the
                        // fill stays as processShapeProps left it.
                        isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.shapeFillType = ZWShapeFillType.None
                            shapeProperties.fill = fillProps
                        }

                        fillColor != null -> {
                            val solidFill = this.processShapeSolidFillColor(fillColor)
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.shapeFillType = ZWShapeFillType.Solid
                            fillProps.solidFill = solidFill
                            shapeProperties.fill = fillProps
                        }
                    }
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    // Only "false" or "f" gives the default stroke; a null value still reads the
                    // node's stroke.
                    shapeProperties.stroke =
                        if (isStroked == MSTrueFalse.False || isStroked == MSTrueFalse.F) ZWShapeStroke.getDefault() else this.processStrokeProps(shapeNode)
                    val shapeNodes = shapeNode.children
                    // Image data children are applied after processShapeChildren, onto the current
                    // shapeProperties.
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
                    // Reassigned because the style-map block may have replaced shapeProperties.
                    zwShapeData.properties = shapeProperties
                    conversionLogger.printInfo("Successfully processed rectangle")
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing rectangle", err)
                }
            }

            is MSRoundRect -> {
                // Same flow as the rectangle branch, with a different default type id.
                try {
                    var width: Float = 100.0F
                    var height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    val shapeStyleMap: MutableMap<String, String>? =
                        shapeNode.style?.let { msStyleToMap(it) }
                    val zwShapeData = ZWShapeData.getDefault()
                    // The size always starts at 100 x 100 px. Any real size can only come from the
                    // transform and style processing below.
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    var shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let {
                        val defaultShapeType = "#_x0000_t2"
                        // The fresh properties are replaced whenever a style map exists.
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        zwShapeData.type = this.updateShapeType(shapeProperties)
                        zwShapeData.properties = shapeProperties
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        this.processTransformProps(shapeNode, shapeObj, it, false)
                    }
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it
                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillColor: String? = shapeNode.fillcolor
                    when {
                        // An explicit false for filled takes priority over fillcolor.
                        isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.shapeFillType = ZWShapeFillType.None
                            shapeProperties.fill = fillProps
                        }

                        fillColor != null -> {
                            val solidFill = this.processShapeSolidFillColor(fillColor)
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.shapeFillType = ZWShapeFillType.Solid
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
                    // The success message is the same one the rectangle branch logs; only the
                    // error message names round rectangles.
                    conversionLogger.printInfo("Successfully processed rectangle")
                } catch (err: Exception) {
                    conversionLogger.printError("SHAPES: Exception while processing round rectangle", err)
                }
            }

            is MSOval -> {
                // Same flow as the rectangle branch, with a different default type id. Width and
                // height are fixed here.
                try {
                    val width: Float = 100.0F
                    val height: Float = 100.0F
                    var heightUnit: String = "px"
                    var widthUnit: String = "px"
                    val shapeStyleMap: MutableMap<String, String>? = shapeNode.style?.let { msStyleToMap(it) }
                    val zwShapeData = ZWShapeData.getDefault()
                    val shapeObj = paragraph.createShape(width, height, null, zwShapeData, false)
                    val shapeStyle = shapeObj.style
                    shapeStyle.tc = tcActions
                    this.processLeftMargin(shapeStyleMap, shapeStyle)
                    var shapeProperties = ZWShapeProps()
                    zwShapeData.properties = shapeProperties
                    zwShapeData.nonVisualShapeProps = this.processShapeNonVisualProps()
                    shapeStyleMap?.let {
                        val defaultShapeType = "#_x0000_t3"
                        // The fresh properties are replaced whenever a style map exists.
                        shapeProperties = shapeNode.processShapeProps(defaultShapeType, false)
                        zwShapeData.type = this.updateShapeType(shapeProperties)
                        zwShapeData.properties = shapeProperties
                    }
                    val transformProperties: ZWShapeTransformProps? = shapeStyleMap?.let {
                        this.processTransformProps(shapeNode, shapeObj, it, false)
                    }
                    transformProperties?.let {
                        zwShapeData.transformProperties = it
                        shapeProperties.transformProperties = it
                    }
                    val isFilled: MSTrueFalse? = shapeNode.filled
                    val fillColor: String? = shapeNode.fillcolor
                    when {
                        // An explicit false for filled takes priority over fillcolor.
                        isFilled == MSTrueFalse.False || isFilled == MSTrueFalse.F -> {
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.shapeFillType = ZWShapeFillType.None
                            shapeProperties.fill = fillProps
                        }

                        fillColor != null -> {
                            val solidFill = this.processShapeSolidFillColor(fillColor)
                            val fillProps = ZWShapeFill.getDefault()
                            fillProps.shapeFillType = ZWShapeFillType.Solid
                            fillProps.solidFill = solidFill
                            shapeProperties.fill = fillProps
                        }
                    }
                    val isStroked: MSTrueFalse? = shapeNode.stroked
                    // Only "false" or "f" gives the default stroke; a null value still reads the
                    // node's stroke.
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
                    // Reassigned because the style-map block may have replaced shapeProperties.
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
}
