/*
 * Turns one fallback VML picture child node into a document shape on the given paragraph, choosing
 * a branch by the node's runtime type: line, generic shape, rectangle, round rectangle or oval.
 * Each drawn-shape branch works in the same order. It reads the style string into a map, creates
 * the shape with default shape data, applies style-map properties, swaps in properties computed
 * from the style map, attaches transform properties, then decides fill and stroke. After that it
 * handles child nodes and image data, sets a default theme reference and horizontal and vertical
 * positions, and stores the final properties. The generic shape branch may instead hand the node
 * to image conversion or build a text box, and it records custom geometry in the class's two
 * feature lists. Every branch catches its own exceptions and only logs them, so a failure inside a
 * branch does not reach the caller.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxImport.TextBoxPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSLine
import com.zoho.writer.conversion.mswModel.word.MSOval
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRoundRect
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.processConvertedShapeImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWShapeCustomGeomPath
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.ds.ZWArrayList

// processFallBackShape converts fallback VML picture nodes (lines, shapes, rectangles,
// round rectangles and ovals) into document shapes, filling in their styles, positions,
// fills, strokes, children and logging the outcome.
class DocxToZdocConversion {

    /**
     * Feature names recorded during conversion. In this code only the custom-geometry case adds to
     * it, once per custom shape, so the same name can appear many times.
     */
    private val unSupportedFeatures = mutableListOf<String>()

    /**
     * Kept in step with unSupportedFeatures: each custom shape adds the same entry to both lists.
     */
    private val removedFeatures = mutableListOf<String>()

    /**
     * Logger used once per branch, either for an info message on success or for an error message
     * with the caught exception.
     */
    private val conversionLogger = ConversionLogger

    /**
     * Handles exactly one node: the else-if chain runs at most one branch, and a node of any other
     * type is ignored without logging. The tcActions list, which may be null, is assigned to the
     * style of the created shape or text box. headerFooterFileName is passed unchanged to the
     * child, image and text box handlers. As a suspend function it must be called from a
     * coroutine.
     */
    suspend fun processFallBackShape (pictChildNode: MSFallBackPictChildNodes, paragraph: ZWParagraph, headerFooterFileName:String , tcActions: ZWArrayList<TCAction>?) {

        // Line shape
        
        if (pictChildNode is MSLine) {
            // All work for the line sits inside this try, so a parse or conversion failure
            // anywhere below jumps to the error log and the rest of the line setup is skipped.
            try {
                // Default size, used when the from or to attribute is missing; a line with both
                // gets its size from the coordinate difference instead.
                var width = 100f
                var height = 100f
                var widthUnit = "px"
                var heightUnit = "px"
                // Null when the node has no style attribute; every style-dependent step below then
                // keeps its default or leaves its value null.
                var styleMap = pictChildNode.style?.let { msStyleToMap(it) }
                var startPoints = listOf<String>()
                var endPoints = listOf<String>()
                // Start coordinates in pixels. They later override the transform position and feed
                // the anchor position calculation, and they stay null without a from/to pair.
                var fromPositionHorizontal : Double? = null
                var fromPositionVertical : Double? = null

                //checking from and to
                pictChildNode.from?.let { from ->
                    startPoints = from.replace("pt","").split(",")
                }

                // Same treatment as from: the pt suffix is removed and the rest split on commas,
                // so "110pt,20pt" becomes ["110", "20"].
                pictChildNode.to?.let { to ->
                    endPoints = to.replace("pt","").split(",")
                }

                // Both attributes must be present. Each list then needs at least two entries
                // because index 1 is read; a value without a comma throws here, the catch at the
                // end of the branch logs it, and no line setup follows.
                if (startPoints.isNotEmpty() && endPoints.isNotEmpty()) {
                    val x1 = startPoints[0].replace("[A-Za-z]","")
                    val y1 = startPoints[1].replace("[A-Za-z]","")
                    val x2 = endPoints[0].replace("[A-Za-z]","")
                    val y2 = endPoints[1].replace("[A-Za-z]","")
                    // Each coordinate goes through anyUnitToPx and then removeUnit, giving a plain
                    // Double in pixels.
                    fromPositionHorizontal = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(x1))
                    val toPositionHorizontal = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(x2))
                    fromPositionVertical = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(y1))
                    val toPositionVertical = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(y2))
                    // Size is the signed difference of end and start: width = x2 - x1, height = y2
                    // - y1. For example, start (10, 20) and end (110, 20) in pixels give width 100
                    // and height 0. An end point left of or above the start gives a negative
                    // value.
                    width = (toPositionHorizontal - fromPositionHorizontal).toFloat()
                    height = (toPositionVertical - fromPositionVertical).toFloat()
                    heightUnit = "px"
                    widthUnit = "px"
                }

                //creating shape
                val shapeData = ZWShapeData.getDefault()
                // The shape is created with the computed or default size and the default
                // shapeData; shapeData is then filled in through its setters in the steps below.
                val zwShape = paragraph.createShape(width,height,shapeData = shapeData  )
                // The shape gets its own paragraph right after creation, before any style is
                // applied.
                zwShape.createParagraph()
                val zwShapeStyle = zwShape.getStyle()
                zwShapeStyle.tc = tcActions
                zwShapeStyle.widthUnit = widthUnit
                zwShapeStyle.heightUnit = heightUnit
                // Writing the computed size into the style map overrides any width or height from
                // the style attribute. processShapePropsFromStyleMap and the later property and
                // transform steps therefore see the coordinate-derived size. With a null styleMap
                // both puts do nothing.
                styleMap?.put("width",width.toString())
                styleMap?.put("height",height.toString())

                //styles and properties
                processShapePropsFromStyleMap(styleMap,zwShapeStyle)
                // Empty properties are set first so shapeData has properties even without a style
                // map; the block below replaces this object when a style map exists.
                var shapeProps = ZWShapeProps()
                shapeData.setProperties(shapeProps)

                //non visual
                shapeData.setNonVisualShapeProps(processShapeNonVisualProps())

                //set geometry type
                if (styleMap != null) {
                    // From here on shapeProps refers to the object returned by processShapeProps.
                    // The fill, stroke and transform steps below change that object, and the final
                    // setProperties stores it again.
                    shapeProps = pictChildNode.processShapeProps(zwShape, null,styleMap, false)
                    // The geometry type is derived from the returned properties and set on
                    // shapeData before the properties themselves.
                    val shapeType = updateShapeType(shapeProps)
                    shapeData.setType(shapeType)
                    shapeData.setProperties(shapeProps)
                }

                // Transform properties exist only when a style map exists.
                val transformProps = if (styleMap != null) pictChildNode.processTransformProps(zwShape, styleMap, false) else null
                // When a from/to pair was parsed and the transform has a position, the start point
                // replaces the computed left and top.
                fromPositionHorizontal?.let { transformProps?.position?.left = it.toFloat() }
                fromPositionVertical?.let { transformProps?.position?.top = it.toFloat() }
                // The same transform object is stored both on shapeData and on the shape
                // properties.
                if (transformProps != null) {
                    shapeData.setTransformProperties(transformProps)
                    shapeProps.transformProperties = transformProps
                }

                //a line never gets a fill, whatever its filled attribute says
                val isShapeFilled = pictChildNode.filled
                // The fill is set to type None with no condition, replacing any fill
                // processShapeProps may have produced.
                val shapeNoColor = ZWShapeFill.getDefault()
                shapeNoColor.shapeFillType = ZWShapeFillType.None
                shapeProps.fill = shapeNoColor

                //checking stroke
                val isShapeStroked = pictChildNode.stroked
                // Both false spellings, False and F, give a default stroke object. Any other value
                // builds the stroke from the node's own stroke attributes.
                if(isShapeStroked == MSTrueFalse.False) {
                    shapeProps.stroke  = ZWShapeStroke.getDefault()
                }
                else if (isShapeStroked == MSTrueFalse.F) {
                    shapeProps.stroke = ZWShapeStroke.getDefault()
                }
                else {
                    shapeProps.stroke = processStrokeProps(pictChildNode)
                }

                //processing shape children
                if (pictChildNode.children != null) {
                    // The children list is nullable here, so it is handled only when present.
                    // processShapeChildren runs first for the whole list. After that, each image
                    // data child is passed to processImageData together with the paragraph and the
                    // same shapeProps.
                    processShapeChildren(pictChildNode.children!!,zwShapeStyle,pictChildNode,headerFooterFileName,zwShape,styleMap)
                    for (shapeChildren in pictChildNode.children!!){
                        if (shapeChildren is MSFallBackShapeImageData) {
                            processImageData(shapeChildren,paragraph,headerFooterFileName,shapeProps)
                        }
                    }
                }

                //process theme rerference
                shapeData.setThemeReference(processDefaultShapeThemeReference())

                //process postition
                val shapeHorizontalPosition = if (styleMap != null) getShapeHorizontalPosition(zwShapeStyle.wrapType, styleMap, fromPositionHorizontal?.toFloat()) else null
                // Only the line branch passes its start coordinates to the position calculation;
                // the other branches pass null. Without a style map both positions stay null.
                val shapeVerticalPosition = if (styleMap != null) getShapeVerticalPosition(zwShapeStyle.wrapType,styleMap, fromPositionVertical?.toFloat()) else null
                zwShapeStyle.zwPositionH = shapeHorizontalPosition
                zwShapeStyle.zwPositionV = shapeVerticalPosition
                // Stored last so shapeData holds the properties with fill, stroke and transform as
                // finally set.
                shapeData.setProperties(shapeProps)

                // Reached only when every step above completed without an exception.
                conversionLogger.printInfo("Line successfully processed")
            } catch (e: Exception) {
                // The error is logged and not rethrown; anything already created on the paragraph
                // before the failure is not removed here.
                conversionLogger.printError("SHAPES: Exception while processing line",e)
            }
        }

        // Processing Basic Shape
        
        else if (pictChildNode is MSShape) {
            // Same defaults as the line branch but with no from/to handling, so createShape always
            // receives 100 by 100 here.
            try {
                var width = 100f
                var height = 100f
                var widthUnit = "px"
                var heightUnit = "px"
                var styleMap = pictChildNode.style?.let { msStyleToMap(it) }

                //processing image data

                var isImageDataPresent = false

                // Scans all children, using the list without a null check in this branch. A single
                // image data child anywhere is enough to switch the whole node to image
                // conversion.
                for (element in pictChildNode.children){
                    if (element is MSFallBackShapeImageData){
                        isImageDataPresent = true
                    }
                }

                // With image data the node goes to processConvertedShapeImage, which receives this
                // converter, and none of the text box, geometry, fill or stroke code below runs
                // for it.
                if (isImageDataPresent) {
                    pictChildNode.processConvertedShapeImage(paragraph, headerFooterFileName,null, this)
                }
                else {

                    val type = pictChildNode.type
                    // A node whose type attribute equals this exact string becomes a 100 by 100
                    // text box whose properties come from TextBoxPropertyFiller. Every other type
                    // becomes a drawn shape.
                    if (type == "#_x0000_t202") {
                        val textBox = paragraph.createTextBox(100f, 100f)
                        val zwTextBoxStyle = textBox.getStyle()

                        // The filler receives the text box, the current document and this
                        // converter.
                        val textBoxFiller = TextBoxPropertyFiller(textBox,getZwDocument(),this)

                        textBoxFiller.processTextBoxProps(pictChildNode, headerFooterFileName) //textbox props

                        // Track-change actions are assigned to the text box style after the filler
                        // has run.
                        zwTextBoxStyle.tc = tcActions

                    }

                    else {

                        //creating shape
                        val shapeData = ZWShapeData.getDefault()
                        // From here the flow matches the line branch, with two differences: the
                        // node's type string is passed to processShapeProps, and custom geometry
                        // gets extra handling.
                        val zwShape = paragraph.createShape(width,height,shapeData = shapeData  )
                        zwShape.createParagraph()
                        val zwShapeStyle = zwShape.getStyle()
                        zwShapeStyle.tc = tcActions

                        //styles and properties
                        processShapePropsFromStyleMap(styleMap,zwShapeStyle)
                        var shapeProps = ZWShapeProps()
                        shapeData.setProperties(shapeProps)

                        //non visual
                        shapeData.setNonVisualShapeProps(processShapeNonVisualProps())

                        //set geometry type
                        if (styleMap != null) {
                            // The type string is passed here, while the rectangle, round
                            // rectangle, oval and line branches pass null.
                            shapeProps = pictChildNode.processShapeProps(zwShape,type,styleMap, false)
                            val shapeType = updateShapeType(shapeProps)
                            shapeData.setType(shapeType)
                            shapeData.setProperties(shapeProps)
                        }
                        
                        //set custom path

                        if (shapeData.properties?.geometry?.type == ZWShapeGeometryType.Custom.value) {
                            // Reached only when the derived geometry type is custom. The feature
                            // is recorded for every such shape, whether or not a path is added
                            // below.
                            unSupportedFeatures.add("custom shape")
                            removedFeatures.add("custom shape")
                            // A path is added only when the node has a path and getPathDetails
                            // returns a non-null object.
                            if (pictChildNode.path != null) {
                                val path = pictChildNode.path!!

                                val pathObject = path.getPathDetails()
                                if (pathObject != null) {
                                    // The coordinate size is split on a comma and each part
                                    // divided by 12.5, so "1000,500" gives a path of 80 by 40.
                                    // Without a coordinate size no path is added. A non-integer
                                    // part throws NumberFormatException, which the branch handler
                                    // logs.
                                    val customGeometryPath = pictChildNode.coordinateSize?.let { shapeSize ->
                                        val shapeSizeList = shapeSize.split(",")
                                        val widthInt = shapeSizeList[0].toInt()
                                        val heightInt = shapeSizeList[1].toInt()
                                        ZWShapeCustomGeomPath(widthInt/12.5f, heightInt/12.5f)
                                    }

                                    if (customGeometryPath != null) {
                                        // The parsed path details are attached to the new path
                                        // before it is added to the geometry.
                                        customGeometryPath.pathObject = pathObject
                                        // When a path list already exists, the new path is
                                        // appended to it.
                                        if (shapeData.properties?.geometry?.customGeometry != null && shapeData.properties?.geometry?.customGeometry?.pathList != null) {
                                            shapeData.properties?.geometry?.customGeometry?.pathList?.add(customGeometryPath)
                                        }

                                        else {
                                            // Otherwise a new list is created and receives the
                                            // path. This needs customGeometry itself to be
                                            // non-null; otherwise the !! throws and the branch
                                            // handler logs the exception.
                                            shapeData.properties?.geometry?.customGeometry!!.pathList = ArrayList()
                                            shapeData.properties?.geometry?.customGeometry!!.pathList?.add(customGeometryPath)
                                        }

                                    }
                                }
                            }
                        }

                        // Transform properties are stored in both places, as in the line branch,
                        // but with no start-point override.
                        val transformProps = if (styleMap != null) pictChildNode.processTransformProps(zwShape, styleMap, false) else null
                        if (transformProps != null) {
                            shapeData.setTransformProperties(transformProps)
                            shapeProps.transformProperties = transformProps
                        }

                        //checking if the shape is filled or not
                        val isShapeFilled = pictChildNode.filled
                        // Unlike lines, shapes take their fill from the filled attribute: False or
                        // F force fill type None.
                        if (isShapeFilled == MSTrueFalse.False) {
                            val shapeNoColor = ZWShapeFill.getDefault()
                            shapeNoColor.shapeFillType = ZWShapeFillType.None
                            shapeProps.fill = shapeNoColor
                        }
                        else if(isShapeFilled == MSTrueFalse.F) {
                            val shapeNoColor = ZWShapeFill.getDefault()
                            shapeNoColor.shapeFillType = ZWShapeFillType.None
                            shapeProps.fill = shapeNoColor
                        } else {
                            // If fillcolor is present then set - shape fill type - solid fill and its fill color
                            if (pictChildNode.fillcolor != null) {
                                // With any other filled value and a fill colour present, the fill
                                // becomes solid with the colour from processShapeSolidFillColor.
                                // With no fill colour, whatever fill shapeProps already holds is
                                // kept.
                                val solidColorFill = pictChildNode.processShapeSolidFillColor()

                                val solidFill = ZWShapeFill.getDefault()
                                solidFill.shapeFillType = ZWShapeFillType.Solid
                                solidFill.solidFill = solidColorFill
                                shapeProps.fill = solidFill
                            }
                        }

                        //checking stroke
                        val isShapeStroked = pictChildNode.stroked
                        // Stroke follows the same rule as for lines: False or F give the default
                        // stroke, and anything else is built from the node.
                        if(isShapeStroked == MSTrueFalse.False) {
                            shapeProps.stroke  = ZWShapeStroke.getDefault()
                        }
                        else if (isShapeStroked == MSTrueFalse.F) {
                            shapeProps.stroke = ZWShapeStroke.getDefault()
                        }
                        else {
                            shapeProps.stroke = processStrokeProps(pictChildNode)
                        }

                        //processing shape children
                        processShapeChildren(pictChildNode.children,zwShapeStyle,pictChildNode,headerFooterFileName,zwShape,styleMap)
                        for (shapeChildren in pictChildNode.children){
                            if (shapeChildren is MSFallBackShapeImageData) {
                                processImageData(shapeChildren,paragraph,headerFooterFileName,shapeProps)
                            }
                        }
                        for (shapeChildren in pictChildNode.children){
                            if (shapeChildren is MSFallBackShapeImageData) {
                                processImageData(shapeChildren,paragraph,headerFooterFileName,shapeProps)
                            }
                        }

                        //process theme rerference
                        shapeData.setThemeReference(processDefaultShapeThemeReference())

                        //process postition
                        val shapeHorizontalPosition = if (styleMap != null) getShapeHorizontalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                        // No start offset is passed, so both positions come from the style map
                        // alone; they stay null without a style map.
                        val shapeVerticalPosition = if (styleMap != null) getShapeVerticalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                        zwShapeStyle.zwPositionH = shapeHorizontalPosition
                        zwShapeStyle.zwPositionV = shapeVerticalPosition

                        // Stores the final properties, carrying the fill, stroke and transform set
                        // above.
                        shapeData.setProperties(shapeProps)
                    }
                }
                // Logged after the image, text box and drawn-shape paths alike.
                conversionLogger.printInfo("Successfully processed shapes")
            } catch (e: Exception) {
                // Covers failures in all three paths of this branch, including the custom path
                // parsing.
                conversionLogger.printError("SHAPES: Exception while processing shape",e)
            }
        }

        // Shape Rect
        
        else if (pictChildNode is MSRect) {
            // Rectangle handling follows the drawn-shape path without the image-conversion, text
            // box and custom-geometry steps.
            try {
                var width = 100f
                var height = 100f
                var widthUnit = "px"
                var heightUnit = "px"
                var styleMap = pictChildNode.style?.let { msStyleToMap(it) }

                //creating shape
                val shapeData = ZWShapeData.getDefault()
                // Created at the default 100 by 100, since a rectangle has no coordinates to
                // derive a size from here.
                val zwShape = paragraph.createShape(width,height,shapeData = shapeData  )
                zwShape.createParagraph()
                val zwShapeStyle = zwShape.getStyle()
                zwShapeStyle.tc = tcActions

                //styles and properties
                processShapePropsFromStyleMap(styleMap,zwShapeStyle)
                var shapeProps = ZWShapeProps()
                shapeData.setProperties(shapeProps)

                //non visual
                shapeData.setNonVisualShapeProps(processShapeNonVisualProps())

                //set geometry type
                if (styleMap != null) {
                    // processShapeProps receives null as the type; its result replaces the empty
                    // properties set above.
                    shapeProps = pictChildNode.processShapeProps(zwShape,null ,styleMap, false)
                    val shapeType = updateShapeType(shapeProps)
                    shapeData.setType(shapeType)
                    shapeData.setProperties(shapeProps)
                }

                // As in the other branches, the transform goes to both shapeData and shapeProps
                // when a style map exists.
                val transformProps = if (styleMap != null) pictChildNode.processTransformProps(zwShape, styleMap, false) else null
                if (transformProps != null) {
                    shapeData.setTransformProperties(transformProps)
                    shapeProps.transformProperties = transformProps
                }

                //checking if the shape is filled or not
                val isShapeFilled = pictChildNode.filled
                // Fill rule as for generic shapes: False or F give fill type None, and otherwise a
                // present fill colour gives a solid fill.
                if (isShapeFilled == MSTrueFalse.False) {
                    val shapeNoColor = ZWShapeFill.getDefault()
                    shapeNoColor.shapeFillType = ZWShapeFillType.None
                    shapeProps.fill = shapeNoColor
                }
                else if(isShapeFilled == MSTrueFalse.F) {
                    val shapeNoColor = ZWShapeFill.getDefault()
                    shapeNoColor.shapeFillType = ZWShapeFillType.None
                    shapeProps.fill = shapeNoColor
                } else {
                    // If fillcolor is present then set - shape fill type - solid fill and its fill color
                    if (pictChildNode.fillcolor != null) {
                        val solidColorFill = pictChildNode.processShapeSolidFillColor()

                        val solidFill = ZWShapeFill.getDefault()
                        solidFill.shapeFillType = ZWShapeFillType.Solid
                        solidFill.solidFill = solidColorFill
                        shapeProps.fill = solidFill
                    }
                }

                //checking stroke
                val isShapeStroked = pictChildNode.stroked
                // False or F give the default stroke; other values build the stroke from the
                // node's attributes.
                if(isShapeStroked == MSTrueFalse.False) {
                    shapeProps.stroke  = ZWShapeStroke.getDefault()
                }
                else if (isShapeStroked == MSTrueFalse.F) {
                    shapeProps.stroke = ZWShapeStroke.getDefault()
                }
                else {
                    shapeProps.stroke = processStrokeProps(pictChildNode)
                }

                //processing shape children
                if (pictChildNode.children != null) {
                    // Children are handled only when the list is non-null. Each image data child
                    // then receives the same shapeProps that the fill and stroke steps changed.
                    processShapeChildren(pictChildNode.children!!,zwShapeStyle,pictChildNode,headerFooterFileName,zwShape,styleMap)
                    for (shapeChildren in pictChildNode.children!!){
                        if (shapeChildren is MSFallBackShapeImageData) {
                            processImageData(shapeChildren,paragraph,headerFooterFileName,shapeProps)
                        }
                    }
                }

                //process theme rerference
                shapeData.setThemeReference(processDefaultShapeThemeReference())

                //process postition
                val shapeHorizontalPosition = if (styleMap != null) getShapeHorizontalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                // Positions are computed without a start offset and stay null without a style map.
                val shapeVerticalPosition = if (styleMap != null) getShapeVerticalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                zwShapeStyle.zwPositionH = shapeHorizontalPosition
                zwShapeStyle.zwPositionV = shapeVerticalPosition

                // Final store of the properties after fill, stroke, transform and children are
                // done.
                shapeData.setProperties(shapeProps)

                conversionLogger.printInfo("Successfully processed rectangle")
            } catch (e: Exception) {
                // Logged and not rethrown, as in every branch.
                conversionLogger.printError("SHAPES: Exception while processing rectangle",e)
            }
        }

        // Shape round rect
        
        else if (pictChildNode is MSRoundRect) {
            // Same sequence as the rectangle branch; only the node type and the error message
            // differ.
            try {
                var width = 100f
                var height = 100f
                var widthUnit = "px"
                var heightUnit = "px"
                var styleMap = pictChildNode.style?.let { msStyleToMap(it) }

                //creating shape
                val shapeData = ZWShapeData.getDefault()
                // Default 100 by 100 size, as for rectangles.
                val zwShape = paragraph.createShape(width,height,shapeData = shapeData  )
                zwShape.createParagraph()
                val zwShapeStyle = zwShape.getStyle()
                zwShapeStyle.tc = tcActions


                //styles and properties
                processShapePropsFromStyleMap(styleMap,zwShapeStyle)
                var shapeProps = ZWShapeProps()
                shapeData.setProperties(shapeProps)

                //non visual
                shapeData.setNonVisualShapeProps(processShapeNonVisualProps())

                //set geometry type
                if (styleMap != null) {
                    // Null type passed, as for rectangles and ovals.
                    shapeProps = pictChildNode.processShapeProps(zwShape,null, styleMap, false)
                    val shapeType = updateShapeType(shapeProps)
                    shapeData.setType(shapeType)
                    shapeData.setProperties(shapeProps)
                }

                val transformProps = if (styleMap != null) pictChildNode.processTransformProps(zwShape, styleMap, false) else null
                if (transformProps != null) {
                    shapeData.setTransformProperties(transformProps)
                    shapeProps.transformProperties = transformProps
                }

                //checking if the shape is filled or not
                val isShapeFilled = pictChildNode.filled
                // False or F give fill type None; any other value with a fill colour present gives
                // a solid fill.
                if (isShapeFilled == MSTrueFalse.False) {
                    val shapeNoColor = ZWShapeFill.getDefault()
                    shapeNoColor.shapeFillType = ZWShapeFillType.None
                    shapeProps.fill = shapeNoColor
                }
                else if(isShapeFilled == MSTrueFalse.F) {
                    val shapeNoColor = ZWShapeFill.getDefault()
                    shapeNoColor.shapeFillType = ZWShapeFillType.None
                    shapeProps.fill = shapeNoColor
                } else {
                    // If fillcolor is present then set - shape fill type - solid fill and its fill color
                    if (pictChildNode.fillcolor != null) {
                        val solidColorFill = pictChildNode.processShapeSolidFillColor()

                        val solidFill = ZWShapeFill.getDefault()
                        solidFill.shapeFillType = ZWShapeFillType.Solid
                        solidFill.solidFill = solidColorFill
                        shapeProps.fill = solidFill
                    }
                }

                //checking stroke
                val isShapeStroked = pictChildNode.stroked
                // Default stroke for False or F, and a stroke built from the node otherwise.
                if(isShapeStroked == MSTrueFalse.False) {
                    shapeProps.stroke  = ZWShapeStroke.getDefault()
                }
                else if (isShapeStroked == MSTrueFalse.F) {
                    shapeProps.stroke = ZWShapeStroke.getDefault()
                }
                else {
                    shapeProps.stroke = processStrokeProps(pictChildNode)
                }

                //processing shape children
                if (pictChildNode.children != null) {
                    // processShapeChildren runs first, then each image data child is applied to
                    // shapeProps.
                    processShapeChildren(pictChildNode.children!!,zwShapeStyle,pictChildNode,headerFooterFileName,zwShape,styleMap)
                    for (shapeChildren in pictChildNode.children!!){
                        if (shapeChildren is MSFallBackShapeImageData) {
                            processImageData(shapeChildren,paragraph,headerFooterFileName,shapeProps)
                        }
                    }
                }

                //process theme rerference
                shapeData.setThemeReference(processDefaultShapeThemeReference())

                //process postition
                val shapeHorizontalPosition = if (styleMap != null) getShapeHorizontalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                // Position from the style map only; null without one.
                val shapeVerticalPosition = if (styleMap != null) getShapeVerticalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                zwShapeStyle.zwPositionH = shapeHorizontalPosition
                zwShapeStyle.zwPositionV = shapeVerticalPosition
                // Final store of the properties.
                shapeData.setProperties(shapeProps)

                conversionLogger.printInfo("Successfully processed rectangle")

            } catch (e: Exception) {
                // Logged and not rethrown; the caller continues normally.
                conversionLogger.printError("SHAPES: Exception while processing round rectangle",e)
            }
        }

        // Shape Oval
        
        else if (pictChildNode is MSOval) {
            // Same sequence as the rectangle and round rectangle branches, applied to an oval
            // node.
            try {
                var width = 100f
                var height = 100f
                var widthUnit = "px"
                var heightUnit = "px"
                var styleMap = pictChildNode.style?.let { msStyleToMap(it) }

                //creating shape
                val shapeData = ZWShapeData.getDefault()
                // Default 100 by 100 size; the style-map steps and transform handle the rest.
                val zwShape = paragraph.createShape(width,height,shapeData = shapeData )
                zwShape.createParagraph()
                val zwShapeStyle = zwShape.getStyle()
                zwShapeStyle.tc = tcActions


                //styles and properties
                processShapePropsFromStyleMap(styleMap,zwShapeStyle)
                var shapeProps = ZWShapeProps()
                shapeData.setProperties(shapeProps)

                //non visual
                shapeData.setNonVisualShapeProps(processShapeNonVisualProps())

                //set geometry type
                if (styleMap != null) {
                    // processShapeProps receives null as the type, and the derived geometry type
                    // is set on shapeData.
                    shapeProps = pictChildNode.processShapeProps(zwShape,null, styleMap, false)
                    val shapeType = updateShapeType(shapeProps)
                    shapeData.setType(shapeType)
                    shapeData.setProperties(shapeProps)
                }

                val transformProps = if (styleMap != null) pictChildNode.processTransformProps(zwShape, styleMap, false) else null
                if (transformProps != null) {
                    shapeData.setTransformProperties(transformProps)
                    shapeProps.transformProperties = transformProps
                }

                //checking if the shape is filled or not
                val isShapeFilled = pictChildNode.filled
                // Fill rule as for the other closed shapes: None for False or F, and solid when a
                // fill colour exists.
                if (isShapeFilled == MSTrueFalse.False) {
                    val shapeNoColor = ZWShapeFill.getDefault()
                    shapeNoColor.shapeFillType = ZWShapeFillType.None
                    shapeProps.fill = shapeNoColor
                }
                else if(isShapeFilled == MSTrueFalse.F) {
                    val shapeNoColor = ZWShapeFill.getDefault()
                    shapeNoColor.shapeFillType = ZWShapeFillType.None
                    shapeProps.fill = shapeNoColor
                } else {
                    // If fillcolor is present then set - shape fill type - solid fill and its fill color
                    if (pictChildNode.fillcolor != null) {
                        val solidColorFill = pictChildNode.processShapeSolidFillColor()

                        val solidFill = ZWShapeFill.getDefault()
                        solidFill.shapeFillType = ZWShapeFillType.Solid
                        solidFill.solidFill = solidColorFill
                        shapeProps.fill = solidFill
                    }
                }

                //checking stroke
                val isShapeStroked = pictChildNode.stroked
                // Default stroke for False or F; a stroke built from the node otherwise.
                if(isShapeStroked == MSTrueFalse.False) {
                    shapeProps.stroke  = ZWShapeStroke.getDefault()
                }
                else if (isShapeStroked == MSTrueFalse.F) {
                    shapeProps.stroke = ZWShapeStroke.getDefault()
                }
                else {
                    shapeProps.stroke = processStrokeProps(pictChildNode)
                }

                //processing shape children
                if (pictChildNode.children != null) {
                    // Children are handled only when non-null, then image data children are
                    // applied to shapeProps.
                    processShapeChildren(pictChildNode.children!!,zwShapeStyle,pictChildNode,headerFooterFileName,zwShape,styleMap)
                    for (shapeChildren in pictChildNode.children!!){
                        if (shapeChildren is MSFallBackShapeImageData) {
                            processImageData(shapeChildren,paragraph,headerFooterFileName,shapeProps)
                        }
                    }
                }

                //process theme rerference
                shapeData.setThemeReference(processDefaultShapeThemeReference())

                //process postition
                val shapeHorizontalPosition = if (styleMap != null) getShapeHorizontalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                // Both positions computed without a start offset, or null without a style map.
                val shapeVerticalPosition = if (styleMap != null) getShapeVerticalPosition(zwShapeStyle.wrapType,styleMap, null) else null
                zwShapeStyle.zwPositionH = shapeHorizontalPosition
                zwShapeStyle.zwPositionV = shapeVerticalPosition
                // Stored last so shapeData keeps the fully updated properties.
                shapeData.setProperties(shapeProps)

                conversionLogger.printInfo("Oval processed successfully")

            } catch (e: Exception){
                // Logged and not rethrown, so conversion continues after a failed oval.
                conversionLogger.printError("SHAPES: Exception while processing oval",e)
            }
        }
    }

}
