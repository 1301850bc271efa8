/*
 * Converts an MSGroup element and every shape nested inside it into a ZWGroupShapeData tree
 * attached to a paragraph. processGroupShape works top-down. A top-level call creates one
 * ZWGroupShape on the paragraph. Each nested group reuses that same shape and style object and
 * adds its own ZWGroupShapeData to its parent's shapes list. Scale factors pass down the recursion
 * so that processGroupShapeTransformProps can turn unitless sizes and offsets, which are in the
 * enclosing group's coordinate space, into pixels. Non-group children go through
 * processFallBackShapeData, which builds ZWShapeData for lines, generic shapes, rectangles,
 * rounded rectangles and ovals, and hands fill, stroke, children and theme work to
 * ShapePropertyFiller.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSArc
import com.zoho.writer.conversion.mswModel.word.MSCurve
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictGroupChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBackground
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapType
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSLine
import com.zoho.writer.conversion.mswModel.word.MSOval
import com.zoho.writer.conversion.mswModel.word.MSPolyLine
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRoundRect
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getImageByRID
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWCommonShapeStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeContainerDim
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeGeometryType
import com.zoho.writer.docTree.styles.ZWShapePictureFill
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWShapeStroke
import com.zoho.writer.docTree.styles.ZWShapeTransformProps
import com.zoho.writer.docTree.styles.ZWShapeType
import com.zoho.writer.ds.ZWArrayList

/**
 * Holds only the conversion object and a shared ShapePropertyFiller, so all per-group data travels
 * through parameters and return values rather than fields.
 */
class GroupShapePropertyFiller(
    docxToZdocConversion: DocxToZdocConversion
) {

    /**
     * Conversion context: it supplies the unzipper used to look up images and is passed to every
     * ShapePropertyFiller created here.
     */
    private val docxTozdocObj: DocxToZdocConversion = docxToZdocConversion
    
    /**
     * Reused for most shape-property work, although some branches build a fresh
     * ShapePropertyFiller from the same conversion object instead.
     */
    private val shapePropertyFiller: ShapePropertyFiller = ShapePropertyFiller(docxTozdocObj)

    /**
     * Process MSGroup shape and convert to ZWGroupShapeData
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun processGroupShape(
        msGroupShape: MSGroup, 
        parentMSGroupShape: MSGroup? = null, 
        zwParentGroupShape: ZWGroupShape? = null, 
        paragraph: ZWParagraph, 
        headerFooterFileName: String, 
        tcActions: ZWArrayList<TCStyle>?, 
        rootMSGroupShape: MSGroup? = null,
        currentScaleFactorX: Float = 1.0f,
        currentScaleFactorY: Float = 1.0f
    ): ZWGroupShapeData {
        
        // Calculate the actual scale factors from this group's style and coordinate system
        val styleMap = msGroupShape.style?.let { it.msStyleToMap() }
        // These factors map one unit of this group's own coordinate space to pixels. They stay 1
        // when the group has no coordinate size or no usable width or height. For a top-level call
        // the inherited factors default to 1, so these factors alone give pixels per unit.
        var groupScaleFactorX = 1.0f
        var groupScaleFactorY = 1.0f
        
        // Flag to indicate that this group's width is already in px, so its factor maps straight to px
        var alreadyScaledByParent = false
        
        // If this group has style dimensions and coordinate size, calculate scale factor
        if (parentMSGroupShape == null) {
            // Top-level group - calculate direct scaling
            msGroupShape.coordinateSize?.let { coordSize ->
                val coords = coordSize.split(",")
                // A coordinate size with fewer than two comma-separated parts leaves both factors
                // at 1, and a part that does not parse falls back to 1.
                if (coords.size >= 2) {
                    val coordSizeWidth = coords[0].toFloatOrNull()?: 1f
                    val coordSizeHeight = coords[1].toFloatOrNull()?: 1f
                
                    
                    // Stays 0 when the style has no width, which keeps the matching factor at 1
                    // below.
                    var physicalWidth = 0f
                    var physicalHeight = 0f
                    
                    // Unitless top-level sizes are read as points and converted with ptToPX, while
                    // sizes with a unit go through the generic unit converter. A unitless value
                    // that is not a number makes toFloat throw.
                    styleMap?.get("width")?.let { widthStr ->
                        physicalWidth = if(ConvertUtil.getUnit(widthStr).isEmpty()) {
                            ConvertUtil.ptToPX(widthStr.toFloat().toString()).toFloat()
                        } else {
                            ConvertUtil.anyUnitToFloatPx(widthStr)
                        }
                    }
                    
                    styleMap?.get("height")?.let { heightStr ->
                        physicalHeight = if(ConvertUtil.getUnit(heightStr).isEmpty()) {
                            ConvertUtil.ptToPX(heightStr.toFloat().toString()).toFloat()
                        } else {
                            ConvertUtil.anyUnitToFloatPx(heightStr)
                        }
                    }
                    
                    // Calculate scale factors for this group
                    if (coordSizeWidth > 0 && physicalWidth > 0) {
                        // Example: a width that converts to 300 px over a coordinate width of 1500
                        // gives 0.2 px per group unit.
                        groupScaleFactorX = physicalWidth / coordSizeWidth
                    }
                    if (coordSizeHeight > 0 && physicalHeight > 0) {
                        groupScaleFactorY = physicalHeight / coordSizeHeight
                    }
                }
            }
        } else {
            // Child group within a parent group: unitless sizes are in the parent's coordinate space
            
            // Step 1: Get this child group's size in the parent's coordinate space
            var physicalWidth = 0f
            // For a child group, a unitless width or height is in the parent's coordinate space,
            // so it is multiplied by the parent's cumulative factor to get pixels.
            var physicalHeight = 0f
            
            // Any width value, with or without a unit, yields a pixel width here, so the flag
            // records that groupScaleFactorX already includes the parent's scaling. Only the width
            // branch sets the flag, yet it governs both axes below.
            styleMap?.get("width")?.let { widthStr ->
                physicalWidth = if(ConvertUtil.getUnit(widthStr).isEmpty()) {
                    alreadyScaledByParent = true
                    (widthStr.toFloat() * currentScaleFactorX)
                } else {
                    alreadyScaledByParent = true
                    ConvertUtil.anyUnitToFloatPx(widthStr)
                }
            }
            
            // Height is converted the same way as width but does not touch alreadyScaledByParent.
            styleMap?.get("height")?.let { heightStr ->
                physicalHeight = if(ConvertUtil.getUnit(heightStr).isEmpty()) {
                    heightStr.toFloat() * currentScaleFactorY
                } else {
                    ConvertUtil.anyUnitToFloatPx(heightStr)
                }
            }
            
            // Step 2: Get this child's internal coordinate system
            msGroupShape.coordinateSize?.let { coordSize ->
                val coords = coordSize.split(",")
                // Same parsing rules as the top-level branch: fewer than two parts, or a
                // non-positive size, leaves the factor at 1.
                if (coords.size >= 2) {
                    val coordSizeWidth = coords[0].toFloatOrNull()?: 1f
                    val coordSizeHeight = coords[1].toFloatOrNull()?: 1f
                    
                    // Calculate the ratio between this child's internal coordinate system and its physical size
                    // First ensure we don't have division by zero
                    if (coordSizeWidth > 0 && physicalWidth > 0) {
                        // Example: a parent cumulative factor of 0.2 and width "500" give 100 px,
                        // and with a coordinate width of 1000 this group's factor becomes 0.1 px
                        // per child unit.
                        groupScaleFactorX = physicalWidth / coordSizeWidth
                    }
                    if (coordSizeHeight > 0 && physicalHeight > 0) {
                        groupScaleFactorY = physicalHeight / coordSizeHeight
                    }
                }
            }
        }
        
        // When the group factor came from a pixel size, it is already pixels per unit and is used
        // as is. Otherwise, as for a top-level group or one without width, it is multiplied by the
        // inherited factor. In the example the child gets 0.1, not 0.02. With no width the group
        // factor is 1, so the inherited factor passes through unchanged.
        val cumulativeScaleFactorX = if (alreadyScaledByParent) groupScaleFactorX else currentScaleFactorX * groupScaleFactorX
        val cumulativeScaleFactorY = if (alreadyScaledByParent) groupScaleFactorY else currentScaleFactorY * groupScaleFactorY
        
        println("DEBUG: Group ${msGroupShape.id} - styleMap: $styleMap")
        println("DEBUG: Group ${msGroupShape.id} - coordinateSize: ${msGroupShape.coordinateSize}")
        println("DEBUG: Group ${msGroupShape.id} - groupScale=($groupScaleFactorX, $groupScaleFactorY), cumulative=($cumulativeScaleFactorX, $cumulativeScaleFactorY)")
        
        // Initial size handed to createGroupShape; processGroupShapePropsFromStyleMap then writes
        // the real style size.
        var height = 100f
        var width = 100f
        // Each call, nested or not, ends up with a fresh default ZWGroupShapeData, and the
        // parent's existing data is not reused.
        var shapeData = zwParentGroupShape?.let {
            it.style.shapeData
            ZWGroupShapeData.getDefault()
        } ?: ZWGroupShapeData.getDefault()

        // Only create a new ZWGroupShape if we don't have a parent shape already
        val zwShape = if (zwParentGroupShape != null) {
            // For nested groups, reuse the parent ZWGroupShape
            zwParentGroupShape
        } else {
            // For top-level group, create a new ZWGroupShape
            val wrapType = styleMap?.let { getGroupShapeWraptype(it) }
            // Only a top-level call reaches here, so the paragraph gets one ZWGroupShape per
            // top-level group. Nested groups appear only as entries in their parent's shapes list.
            val shape = paragraph.createGroupShape(width, height, null, shapeData, wrapType)
            // Track-change actions are attached once, on the outer shape, and nested calls do not
            // set them again.
            shape.style.tc = tcActions

            // Must run before processGroupShapeWraptype, which may later replace the wrap type
            // chosen here from z-index.
            processGroupShapePropsFromStyleMap(styleMap, shape.style, shapeData.containerDim)
            shape
        }
        // For nested groups this is the top-level shape's style, so the wrap and position writes
        // below change that shared style.
        val zwGroupShapeStyle = zwShape.style

        // Create shape props for this group
        val shapeProps = ZWShapeProps()
        // shapeProps is filled in place below with transform properties, so this assignment and
        // the one at the end refer to the same object.
        shapeData.properties = shapeProps

        // The two coordinate-size numbers, each multiplied by emuToPx(100), become the container
        // width and height. Missing or blank parts count as 0. Nothing is set when containerDim is
        // null or coordinateSize is absent.
        msGroupShape.coordinateSize?.let { coordSize ->
            val parts = coordSize.split(",")
            val leftMargin = parts.getOrNull(0)?.takeIf { it.isNotBlank() }
            val topMargin = parts.getOrNull(1)?.takeIf { it.isNotBlank() }
            
            val marginLeftPx = (leftMargin?.toFloatOrNull() ?: 0f) * ConvertUtil.emuToPx(100).toFloat()
            val marginTopPx = (topMargin?.toFloatOrNull() ?: 0f) * ConvertUtil.emuToPx(100).toFloat()
            
            // Set the container dimensions from the coordinate size
            shapeData.containerDim?.width = marginLeftPx
            shapeData.containerDim?.height = marginTopPx
        }

        // Handle nested group positioning
        parentMSGroupShape?.coordinateSize?.let { groupShapeCoordSize ->
            styleMap?.get("left")?.let { groupLeft ->
                val totalHorizontalCoordinateSpace = groupShapeCoordSize.split(",")[0]
                val totalHorizontalSpaceRatio = groupLeft.toDouble() / totalHorizontalCoordinateSpace.toDouble()
                
                val parentGroupShapeWidth = zwParentGroupShape?.style?.shapeData?.properties?.transformProperties?.dimension?.width
                val groupShapeWidth = if (parentGroupShapeWidth != null) {
                    totalHorizontalSpaceRatio * parentGroupShapeWidth
                } else {
                    1000f
                }
            }
        }
        
        //Process shape non visual props
        shapeData.nonVisualShapeProps = ShapePropertyFiller(docxTozdocObj).processShapeNonVisualProps()
        // Type is set only when the group has a style attribute; otherwise the default type from
        // getDefault stays.
        if (styleMap != null) {
            shapeData.type = ZWShapeType.GroupShape.value
        }
        //process group shape translation props
        val transformProps = styleMap?.let { processGroupShapeTransformProps(parentMSGroupShape, it, shapeData.containerDim, currentScaleFactorX, currentScaleFactorY) }
        
        // The transform computed just above uses the inherited factors, not the cumulative ones,
        // because this group's own left, top, width and height are expressed in its parent's
        // coordinate space.
        val grpSpXFrm = msGroupShape.grpSpXFrm
        if (grpSpXFrm?.msXfrm != null) {
            // When the group carries a grpSpXFrm with an msXfrm, the child extent becomes a new
            // zero-size object. Otherwise chDimension remains the same object as dimension, as set
            // in processGroupShapeTransformProps.
            transformProps?.chDimension = ZWShapeDimensions(0f,0f)
        }
        transformProps?.let {
            shapeProps.transformProperties = it
            // Only the outermost group copies its size and position to the data-level transform,
            // and that new object shares the dimension and position objects with shapeProps.
            if (zwParentGroupShape == null) {
             shapeData.transformProperties = ZWShapeTransformProps(dimension = it.dimension, position = it.position)
            }
            
        }

        // Wrap elements among the group's children override the z-index wrap type. Because nested
        // groups share the outer style, a nested group's wrap element also changes the outer
        // shape's wrap type.
        zwGroupShapeStyle?.let{zwShapeStyle ->
            processGroupShapeWraptype(msGroupShape.shapePropsChildren, zwShapeStyle, shapeData)
        }

        // Process child shapes including nested groups
        msGroupShape.childShapes?.forEach { childShape->
            if (childShape is MSGroup){
                // Recursively process nested group shape
                val childGroupShapeData = processGroupShape(childShape, msGroupShape, zwShape, paragraph, headerFooterFileName, tcActions, rootMSGroupShape, cumulativeScaleFactorX, cumulativeScaleFactorY)
                // Nested groups receive this group as parent, the shared ZWGroupShape and the
                // cumulative factors, so their unitless values scale into pixels. Children are
                // appended in document order.
                shapeData.shapes.add(childGroupShapeData)
            }else{
            // Process other child shapes and add them to this group's shapes list
                val childShapeData = processFallBackShapeData(childShape, msGroupShape, shapeData, rootMSGroupShape, paragraph, headerFooterFileName, tcActions, cumulativeScaleFactorX, cumulativeScaleFactorY)
                // Unsupported child kinds and rejected shapes come back as null and are left out
                // of the group.
                if (childShapeData != null) {
                    shapeData.shapes.add(childShapeData)
                }
            }
        }
        
        // Position shape horizontally if available
        zwGroupShapeStyle?.let {zwShapeStyle->
            val positonH = styleMap?.let { ShapePropertyFiller(docxTozdocObj).getShapeHorizontalPosition(zwShapeStyle.wrapType?.name, it, null) }
        // Position shape vertically if available
            val positonV = styleMap?.let { ShapePropertyFiller(docxTozdocObj).getShapeVerticalPosition(zwShapeStyle.wrapType?.name, it, null) }
            // This block runs after the child loop, so on the shared style the outermost group's
            // positions are written last and replace any nested group's. When the group has no
            // style, both positions become null.
            zwShapeStyle.positionH = positonH
            zwShapeStyle.positionV = positonV

            shapeData.properties = shapeProps
    }

        // For nested calls, the loop in the calling invocation appends this data to the parent's
        // shapes list.
        return shapeData
    }
    
    /**
     * Process group shape properties from style map
     */
    private fun processGroupShapePropsFromStyleMap(styleMap: Map<String, String>?, zwGroupShapeStyle: ZWGroupShapeStyle, zwShapeContainerDim: ZWShapeContainerDim? = null) {
        // Sets the outer shape's style size, left offset and wrap type from the style entries.
        // Width and height default to 100 px. A unitless width or height gets "px" appended, so
        // here it is taken as pixels, whereas processGroupShape reads unitless top-level sizes as
        // points.
        var height = 100f
        var width = 100f
        var heightUnit = "px"
        var widthUnit = "px"
        
        // Process width with unit
        styleMap?.get("width")?.let {
            var value = it
            if (ConvertUtil.getUnit(value).isEmpty()) {
                value += heightUnit
            }
            width = ConvertUtil.anyUnitToFloatPx(value)
        }
        
        // Process height with unit
        styleMap?.get("height")?.let {
            var value = it
            if (ConvertUtil.getUnit(value).isEmpty()) {
                value += heightUnit
            }
            height = ConvertUtil.anyUnitToFloatPx(value)
        }
        
        // Set dimensions
        zwGroupShapeStyle.wid_un = widthUnit
        zwGroupShapeStyle.ht_un = heightUnit
        zwGroupShapeStyle.wid = width
        zwGroupShapeStyle.ht = height
        
        // Process position
        styleMap?.get("margin-left")?.let {
            // margin-left, in any unit, becomes the left offset in px. Without it, left is half of
            // width plus 100, so a 300 px wide group gets left 200.
            val left = ConvertUtil.anyUnitToFloatPx(it)
            zwGroupShapeStyle.left = left
        } ?: run {
            // Left position derived from the shape width
            zwGroupShapeStyle.left = (zwGroupShapeStyle.wid + 100) / 2f
        }
        
        // Process wrap type
        styleMap?.get("z-index")?.let {
            // A z-index starting with "-" places the group behind text, and any other z-index
            // places it in front. Without z-index the wrap type is left unchanged.
            val wrapType = if (it.startsWith("-")) ZWWrapType.behind else ZWWrapType.front
            zwGroupShapeStyle.setShapeWrapType(wrapType)
        }
    }
    
    /**
     * Get wrap type from style map
     */
    fun getGroupShapeWraptype(styleMap: Map<String, String>): ZWWrapType? {
        // Applies the same z-index rule as processGroupShapePropsFromStyleMap, but returns null
        // when the style has no z-index, so createGroupShape then receives null.
        styleMap["z-index"]?.let {
            return if (it.startsWith("-")) ZWWrapType.behind else ZWWrapType.front
        }
        return null
    }
    
    /**
     * Process group shape transform properties
     */
    fun processGroupShapeTransformProps(
        parentMSGroupShape: MSGroup? = null, 
        styleMap: Map<String, String>, 
        zwShapeContainerDim: ZWShapeContainerDim? = null,
        cumulativeScaleFactorX: Float = 1.0f,
        cumulativeScaleFactorY: Float = 1.0f
    ): ZWShapeTransformProps {
        // Get parent coordinate system information for proper positioning
        val parentStyleMap = parentMSGroupShape?.style?.let { it.msStyleToMap() }
        // Builds transform props for one element whose style values are in its parent group's
        // coordinate space. Unitless values are scaled by the given factors, which are the
        // parent's pixels per unit, while values with a unit are converted to px directly. The
        // parent's coordinateOrigin is subtracted from unitless left and top before scaling, and
        // with no parent no origin applies. margin-left and margin-top, when present, replace left
        // and top.
        val coordinateSize = parentMSGroupShape?.coordinateSize
        val coordOrigin = parentMSGroupShape?.coordinateOrigin
        
        // Log for debugging
        println("DEBUG: Processing shape with cumulative scale factors - X=$cumulativeScaleFactorX, Y=$cumulativeScaleFactorY")
        println("DEBUG: Parent coordinate size: $coordinateSize, coordinate origin: $coordOrigin")
        
        // dimension is assigned to both dimension and chDimension, so the two share one object and
        // a write to either changes both. chPosition is always (0, 0).
        val transformProps = ZWShapeTransformProps.getDefault()
        val dimension = ZWShapeDimensions()
        val position = ZWShapePosition()
        
        transformProps.dimension = dimension
        transformProps.position = position
        transformProps.chDimension = dimension
        transformProps.chPosition = ZWShapePosition(0f, 0f)
        
        // Defaults used when the style lacks an entry: 100 px wide and high, at left 0 and top 0.
        var height = 100f
        var width = 100f
        var left = 0f
        var top = 0f
        
        // Parse coordinate origin if available
        var coordOriginX = 0f
        var coordOriginY = 0f
        // An origin with fewer than two parts, or with unparseable parts, counts as 0 on each
        // axis.
        coordOrigin?.split(",")?.let { parts ->
            if (parts.size >= 2) {
                coordOriginX = parts[0].toFloatOrNull() ?: 0f
                coordOriginY = parts[1].toFloatOrNull() ?: 0f
            }
        }
        
        // Process width with unit - use cumulative scale factor to handle nested groups
        styleMap["width"]?.let { rawValue ->
            width = if (ConvertUtil.getUnit(rawValue).isEmpty()) {
                // The value is in the parent's coordinate space, multiply by the cumulative scale factor
                val coordWidth = rawValue.toFloat()
                // Example: width "2000" with a factor of 0.1 gives 200 px. A unitless value must
                // parse as a number, or toFloat throws.
                val scaledWidth = coordWidth * cumulativeScaleFactorX
                println("DEBUG: Width - coord: $coordWidth, scale: $cumulativeScaleFactorX, result: $scaledWidth")
                scaledWidth
            } else {
                ConvertUtil.anyUnitToFloatPx(rawValue)
            }
            dimension.width = width
        } ?: run {
            dimension.width = width
        }
        
        // Process height with unit - similar to width
        styleMap["height"]?.let { rawValue ->
            height = if (ConvertUtil.getUnit(rawValue).isEmpty()) {
                // The value is in the parent's coordinate space, multiply by the cumulative scale factor
                val coordHeight = rawValue.toFloat()
                val scaledHeight = coordHeight * cumulativeScaleFactorY
                println("DEBUG: Height - coord: $coordHeight, scale: $cumulativeScaleFactorY, result: $scaledHeight")
                scaledHeight
            } else {
                ConvertUtil.anyUnitToFloatPx(rawValue)
            }
            dimension.height = height
        } ?: run {
            dimension.height = height
        }
        
        // Process left position - account for coordinate origin and scale factors
        styleMap["left"]?.let { rawValue ->
            left = if (ConvertUtil.getUnit(rawValue).isEmpty()) {
                // The value is in the parent's coordinate space, adjust for origin and apply scale
                val coordLeft = rawValue.toFloat()
                // Example: left "1200" with a parent origin X of 200 and a factor of 0.1 gives
                // (1200 - 200) * 0.1 = 100 px.
                val adjustedLeft = coordLeft - coordOriginX
                // Apply the cumulative scale factor
                val scaledLeft = adjustedLeft * cumulativeScaleFactorX
                println("DEBUG: Left - coord: $coordLeft, origin: $coordOriginX, adjusted: $adjustedLeft, scale: $cumulativeScaleFactorX, result: $scaledLeft")
                scaledLeft
            } else {
                ConvertUtil.anyUnitToFloatPx(rawValue)
            }
            position.left = left
        } ?: run {
            position.left = left
        }
        
        // Process top position - similar to left
        styleMap["top"]?.let { rawValue ->
            top = if (ConvertUtil.getUnit(rawValue).isEmpty()) {
                // The value is in the parent's coordinate space, adjust for origin and apply scale
                val coordTop = rawValue.toFloat()
                // Vertical counterpart of the left computation, using origin Y and the Y factor.
                val adjustedTop = coordTop - coordOriginY
                // Apply the cumulative scale factor
                val scaledTop = adjustedTop * cumulativeScaleFactorY
                println("DEBUG: Top - coord: $coordTop, origin: $coordOriginY, adjusted: $adjustedTop, scale: $cumulativeScaleFactorY, result: $scaledTop")
                scaledTop
            } else {
                ConvertUtil.anyUnitToFloatPx(rawValue)
            }
            position.top = top
        } ?: run {
            position.top = top
        }
        
        // Process margin-left as an override - unitless values are converted from EMU
        styleMap["margin-left"]?.let { value ->
            if (ConvertUtil.getUnit(value).isEmpty()) {
                // Unitless margins are read as EMU, unlike unitless width, height, left and top,
                // which are parent coordinate units and ignore the scale factors here.
                val marginLeft = ConvertUtil.emuToPx(value.toFloat())
                left = (marginLeft).toFloat()
                position.left = left
                println("DEBUG: Margin-left override: $marginLeft")
            } else {
                left = ConvertUtil.anyUnitToFloatPx(value)
                position.left = left
            }
        }
        
        // Process margin-top as an override
        styleMap["margin-top"]?.let { value ->
            if (ConvertUtil.getUnit(value).isEmpty()) {
                // Same override rules as margin-left, applied to top.
                val marginTop = ConvertUtil.emuToPx(value.toFloat())
                top = (marginTop).toFloat()
                position.top = top
                println("DEBUG: Margin-top override: $marginTop")
            } else {
                top = ConvertUtil.anyUnitToFloatPx(value)
                position.top = top
            }
        }
        

        
        // Process flip transformations
        styleMap["flip"]?.let {
            // The flip value is matched by substring: any "x" flips horizontally and any "y" flips
            // vertically, so "xy" sets both.
            transformProps.flipHorizontal = it.contains("x")
            transformProps.flipVertical = it.contains("y")
        }
        
        // Process rotation
        styleMap["rotation"]?.let {
            // rotate stores the converted angle through toInt, and rotateAngle stores it as a
            // float.
            val rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(it)
            transformProps.rotate = rotation.toInt()
            transformProps.rotateAngle = (rotation).toFloat()
        }
        
        // A new object is built on each call, and callers may attach it to both shapeData and
        // shapeProps.
        return transformProps
    }

    /**
     * Convert MSFallBackShapeImageData to ZWShapePictureFill
     */
    suspend fun convertImageDataToImageFill(imageData: MSFallBackShapeImageData, paragraph: ZWParagraph, headerFooterFileName: String): ZWShapePictureFill? {
        // Returns null when the image element has no relationship id or when getImageByRID finds
        // no image for it. Otherwise the picture fill comes from createShapeImageFill.
        val rid = imageData.relid ?: return null
        
        val unzipper = docxTozdocObj.unzipper
        val zwImage = getImageByRID(rid, paragraph, docxTozdocObj, headerFooterFileName, unzipper) ?: return null
        
        // Create ZWShapePictureFill with the converted image
        return ShapePropertyFiller(docxTozdocObj).createShapeImageFill(rid, headerFooterFileName, zwImage)
    }
    
    /**
     * Process fallback shape data and convert to ZWShapeData
     */
    suspend fun processFallBackShapeData(
        pictChildNode: MSFallBackPictGroupChildNodes, 
        parentMSGroupShape: MSGroup? = null, 
        zwParentGroupShapeData: ZWGroupShapeData, 
        rootMSGroupShape: MSGroup? = null, 
        paragraph: ZWParagraph, 
        headerFooterFileName: String = "", 
        tcActions: List<TCStyle>? = null,
        cumulativeScaleFactorX: Float = 1.0f,
        cumulativeScaleFactorY: Float = 1.0f
    ): ZWShapeData? {
        
        // Dispatches on the child's element kind and returns one ZWShapeData per supported kind.
        // Polylines, arcs, curves, backgrounds and any other node give null, which
        // processGroupShape skips. Lines, rectangles, rounded rectangles and ovals pass a fixed
        // shape-type reference to processShapeProps, while generic shapes pass their own type
        // attribute. Every supported branch ends by setting the default theme reference.
        when (pictChildNode) {

            is MSLine -> {
                var height = 100f
                var width = 100f
                val styleMap = pictChildNode.style?.let { it.msStyleToMap() }
                // Hold the comma-separated endpoint parts and stay empty when the attribute is
                // absent.
                var from = listOf<String>()
                var to = listOf<String>()
                // X1 and Y1 stay null unless both endpoints are present, and null later clears the
                // position.
                var X1: Double? = null
                var X2: Double = 0.0
                var Y1: Double? = null
                var Y2: Double = 0.0

                pictChildNode.from?.let{
                    // "pt" is removed before splitting. Unitless parts are then read as points by
                    // ptToPX, and parts with another unit are converted from that unit.
                    from = it.replace("pt", "").split(",")
                }
                pictChildNode.to?.let {
                    to = it.replace("pt", "").split(",")
                }

                // A present attribute always splits into at least one part, so this only checks
                // that both attributes exist. Each list then needs a second part, or indexing [1]
                // throws.
                if (from.isNotEmpty() && to.isNotEmpty()){
                    val toPx = { v: String -> if (ConvertUtil.getUnit(v).isEmpty()) ConvertUtil.ptToPX(v) else ConvertUtil.anyUnitToFloatPx(v).toDouble() }
                    X1 = toPx(from[0])
                    X2 = toPx(to[0])
                    Y1 = toPx(from[1])
                    Y2 = toPx(to[1])
                    // Width and height are endpoint differences and can be negative for a line
                    // drawn leftward or upward. Example: from "10pt,20pt" to "110pt,60pt" gives
                    // width ptToPX("110") - ptToPX("10") and height ptToPX("60") - ptToPX("20").
                    width = (X2 - X1).toFloat()
                    height = (Y2 - Y1).toFloat()

                }

                // The caller adds the returned data to the group.
                val shapeData = ZWShapeData.getDefault()

                // Starts null, so a line without a style has no data-level transform.
                shapeData.transformProperties = null
                var shapeProps = ZWShapeProps()
                shapeData.properties = shapeProps

                shapeData.nonVisualShapeProps = ShapePropertyFiller(docxTozdocObj).processShapeNonVisualProps()
                if (styleMap != null) {
                    // With a style, processShapeProps builds a new props object that replaces the
                    // empty one. Without a style the empty ZWShapeProps stays.
                    shapeProps = with(shapePropertyFiller) { pictChildNode.processShapeProps("#_x0000_t32", false) }
                    shapeData.type = shapePropertyFiller.updateShapeType(shapeProps)
                    shapeData.properties = shapeProps
                }
                val transformProps = styleMap?.let { processGroupShapeTransformProps(parentMSGroupShape, it, shapeData.containerDim, cumulativeScaleFactorX, cumulativeScaleFactorY) }

                // The start point replaces the style-derived left and top, and both become null
                // when endpoints are missing. Size is replaced only when both start coordinates
                // exist.
                transformProps?.position?.left = X1?.toFloat()
                transformProps?.position?.top = Y1?.toFloat()
                if (X1 != null && Y1 != null) {
                    transformProps?.dimension?.width = width
                    transformProps?.dimension?.height = height
                }
                if (transformProps != null) {
                    // Lines attach the same transform to both shapeData and shapeProps whether or
                    // not they sit inside a group, unlike the other branches.
                    shapeData.transformProperties = transformProps
                    shapeProps.transformProperties = transformProps
                }

                // process stroke for line
                val isShapeStroked = pictChildNode.stroked
                // Stroke is read from the element unless stroked is "False" or "F", in which case
                // a default stroke is used. A missing stroked attribute counts as stroked.
                val stroke = if((isShapeStroked == null) || (isShapeStroked != MSTrueFalse.False)) if ((isShapeStroked == null) || (isShapeStroked != MSTrueFalse.F)) ShapePropertyFiller(docxTozdocObj).processStrokeProps(pictChildNode) else ZWShapeStroke.getDefault() else ZWShapeStroke.getDefault()
                shapeProps.stroke = stroke
                // A new ZWContentSection is created for each shape and passed to
                // processShapeChildren.
                val root = ZWContentSection(0, 0, ZWContentSectionStyle.letter)
               

                pictChildNode.children?.let {
                    shapePropertyFiller.processShapeChildren(it, null, shapeData, pictChildNode, headerFooterFileName, root, styleMap)
                }

                shapeData.themeReference = shapePropertyFiller.processDefaultShapeThemeReference()

                shapeData.properties = shapeProps
                return shapeData
            }


            is MSShape -> {
                // A generic shape needs an id or a type, and with neither it is dropped.
                val shapeId = pictChildNode.id
                val shapeType = pictChildNode.type
                
                // Validate shape has either ID or type
                if (shapeId.isNullOrEmpty() && shapeType.isNullOrEmpty()) return null
                
                val styleMap = pictChildNode.style?.let { it.msStyleToMap() }
                
                // Skip shapes with negative dimensions
                if (styleMap?.get("height")?.startsWith("-") == true) return null
                // Together with the height check above, a width or height string starting with "-"
                // drops the shape.
                if (styleMap?.get("width")?.startsWith("-") == true) return null

                // Create and configure shape data
                val shapeData = ZWShapeData.getDefault()
                shapeData.transformProperties = null
                var shapeProps = ZWShapeProps()
                shapeData.properties = shapeProps
                
                // Set non-visual properties
                shapeData.nonVisualShapeProps = shapePropertyFiller.processShapeNonVisualProps()
                
                // Process shape based on style map availability
                if (styleMap != null) {
                    // The shape's own type attribute is passed to processShapeProps here, while
                    // the other branches pass a fixed reference.
                    shapeProps = with(shapePropertyFiller) { pictChildNode.processShapeProps(shapeType, false) }
                    shapeData.type = ShapePropertyFiller(docxTozdocObj).updateShapeType(shapeProps)
                    shapeData.properties = shapeProps
                }

                // For custom geometry shapes, fill the props
                shapeProps.geometry?.let { geometry ->
                    if (geometry.type == ZWShapeGeometryType.Custom.value) {
                        // Custom geometry is rebuilt from the path and coordinate size. An id
                        // containing "Graphic" selects the graphic filler. Otherwise an id
                        // containing "Freeform", or any path, selects the freeform filler. Either
                        // filler runs only when both path and coordinate size exist, and otherwise
                        // the geometry keeps what processShapeProps set.
                        val path = pictChildNode.path
                        val coordinateSize = pictChildNode.coordinateSize
                        val shapeId = pictChildNode.id
                        if (shapeId?.contains("Graphic") == true) {
                            val graphicFiller = CustomGraphicShapePropertyFiller()
                            if (path != null && coordinateSize != null) graphicFiller.fillProps(shapeProps, path, coordinateSize!!)
                        } 
                        else if(pictChildNode.id?.contains("Freeform") == true || pictChildNode.path != null){
                            val freeformFiller = CustomFreeformShapePropertyFiller()
                            if (path != null && coordinateSize != null) freeformFiller.fillProps(shapeProps, path, coordinateSize!!)
                        }
                    } 
                }
                
                // Process transformations
                val transformProps = styleMap?.let { processGroupShapeTransformProps(parentMSGroupShape, it, shapeData.containerDim, cumulativeScaleFactorX, cumulativeScaleFactorY) }
                transformProps?.let {
                    // A shape outside any group keeps the transform on both shapeData and
                    // shapeProps. Inside a group only shapeProps gets it, and
                    // shapeData.transformProperties stays null.
                    if (parentMSGroupShape == null) {
                        shapeData.transformProperties = it
                        shapeProps.transformProperties = it
                    }
                    else {
                        shapeProps.transformProperties = it
                        shapeProps.transformProperties?.position = transformProps.position
                        shapeProps.transformProperties?.dimension = transformProps.dimension
                    }


                }
            
                // Process fill properties
                val isShapeFilled = pictChildNode.filled
                // filled "False" or "F" replaces the fill with an explicit None fill. Otherwise a
                // fillcolor becomes a solid fill, and with no fillcolor the fill from
                // processShapeProps is kept.
                if (isShapeFilled == MSTrueFalse.False || 
                    isShapeFilled == MSTrueFalse.F) {
                    // Set no fill
                    val fill = ZWShapeFill.getDefault()
                    fill.setShapeFillType(ZWShapeFillType.None)
                    shapeProps.fill = fill
                } else {
                    // Set solid fill with color
                    pictChildNode.fillcolor?.let { fillColor ->
                        val solidFill = shapePropertyFiller.processShapeSolidFillColor(fillColor)
                        val shapeFill = ZWShapeFill.getDefault()
                        shapeFill.setShapeFillType(ZWShapeFillType.Solid)
                        shapeFill.solidFill = solidFill
                        shapeProps.fill = shapeFill
                    }
                }
                
                // Process stroke properties
                val isShapeStroked = pictChildNode.stroked
                // Same stroked rule as for lines: only "False" or "F" give a default stroke.
                val stroke = if ((isShapeStroked == null) || (isShapeStroked != MSTrueFalse.False)) {
                    if ((isShapeStroked == null) || (isShapeStroked != MSTrueFalse.F)) {
                        shapePropertyFiller.processStrokeProps(pictChildNode)
                    } else ZWShapeStroke.getDefault()
                } else ZWShapeStroke.getDefault()
                
                shapeProps.stroke = stroke
                
                // Process shape children
                val root = ZWContentSection(0, 0, ZWContentSectionStyle.letter)
                
                shapePropertyFiller.processShapeChildren(pictChildNode.children, null, shapeData, pictChildNode, headerFooterFileName, root, styleMap)

                // For elbow connector shapes, we need to process the adjustment tag
                shapeProps.geometry?.let { geometry ->
                    if (geometry.type == ZWShapeGeometryType.Preset.value) {
                        // Shapes with the ELBOW_CONNECTOR3 preset get their adjustment read by
                        // ZWGeometryModifiers, which also receives the root group.
                        geometry.preset?.type.let {shapeType ->
                            if (shapeType == "ELBOW_CONNECTOR3") {
                                ZWGeometryModifiers().processElbowConnectorModifier(pictChildNode, shapeProps, null, rootMSGroupShape)
                            }
                        }
                    }
                }
            
                // Check for image data in children
                val imageData = pictChildNode.children.filterIsInstance<MSFallBackShapeImageData>().firstOrNull()

                // Only the first image child is used. It turns an existing fill into a picture
                // fill and removes the stroke. If the image cannot be resolved, the picture fill
                // is null but the fill type is still set to Pict. Nothing changes if the props
                // have no fill object.
                if (imageData==null) {

                    shapeData.themeReference = shapePropertyFiller.processDefaultShapeThemeReference()
                    return shapeData
                }else{
                    val shapeImageFill = convertImageDataToImageFill(imageData, paragraph, headerFooterFileName)

                    shapeData.properties?.let {shapeProps ->
                        shapeProps.fill?.setShapeFillType(ZWShapeFillType.Pict)
                        shapeProps.fill?.pictureFill = shapeImageFill
                        shapeProps.stroke = null
                    }}
                shapeData.themeReference = shapePropertyFiller.processDefaultShapeThemeReference()
                return shapeData
            }
            is MSRect -> {
                var height = 100f
                var width = 100f
                val styleMap = pictChildNode.style?.let { it.msStyleToMap() }

                val shapeData = ZWShapeData.getDefault()
                // Rectangles follow the same sequence as rounded rectangles and ovals:
                // style-driven props, transform, fill, stroke, children and default theme.
                shapeData.transformProperties = null
                var shapeProps = ZWShapeProps()
                shapeData.properties = shapeProps

                shapeData.nonVisualShapeProps = shapePropertyFiller.processShapeNonVisualProps()
                if (styleMap != null) {
                    shapeProps = with(shapePropertyFiller) { pictChildNode.processShapeProps("#_x0000_t1", false) }
                    shapeData.type = shapePropertyFiller.updateShapeType(shapeProps)
                    shapeData.properties = shapeProps
                }


                val transformProps = styleMap?.let { processGroupShapeTransformProps(parentMSGroupShape, it, shapeData.containerDim, cumulativeScaleFactorX, cumulativeScaleFactorY) }
                if (transformProps != null) {
                    // Outside a group the transform goes on both shapeData and shapeProps. Inside
                    // a group shapeProps gets a new default transform that shares only the
                    // computed position and dimension objects, so computed flip and rotation are
                    // not carried over.
                    if (parentMSGroupShape == null) { 
                        shapeData.transformProperties = transformProps
                        shapeProps.transformProperties = transformProps
                    }
                    else {
                        shapeProps?.transformProperties = ZWShapeTransformProps.getDefault()
                        shapeProps?.transformProperties?.position = transformProps?.position
                        shapeProps?.transformProperties?.dimension = transformProps?.dimension
                    }
                }
                val isShapeFilled = pictChildNode.filled
                // A missing filled attribute counts as filled: a fillcolor then replaces the fill
                // with a solid fill, and without a fillcolor the fill from processShapeProps
                // stays. "False" or "F" give a None fill.
                if ((isShapeFilled == null) || (isShapeFilled != MSTrueFalse.False)) {
                    if ((isShapeFilled == null) || (isShapeFilled != MSTrueFalse.F)) 
                        pictChildNode.fillcolor?.let {
                            shapeProps.fill = ZWShapeFill.getDefault()
                            val fill =
                                shapePropertyFiller.processShapeSolidFillColor(it)
                            shapeProps.fill?.setShapeFillType(ZWShapeFillType.Solid)
                            shapeProps.fill?.solidFill = fill

                        }
                }else{
                    shapeProps.fill = ZWShapeFill.getDefault()
                    shapeProps.fill?.setShapeFillType(ZWShapeFillType.None)
                }

                ////process stroke

                val isShapeStroked = pictChildNode.stroked
                val stroke =if((isShapeStroked == null) || (isShapeStroked != MSTrueFalse.False)) if ((isShapeStroked == null) || (isShapeStroked != MSTrueFalse.F)) shapePropertyFiller.processStrokeProps(pictChildNode) else ZWShapeStroke.getDefault() else ZWShapeStroke.getDefault()
                shapeProps.stroke = stroke
                val root = ZWContentSection(0, 0, ZWContentSectionStyle.letter)

                //process shape chidren
                pictChildNode.children?.let {
                    shapePropertyFiller.processShapeChildren(it, null, shapeData, pictChildNode, headerFooterFileName, root, styleMap)
                }
                shapeData.themeReference = shapePropertyFiller.processDefaultShapeThemeReference()
                return shapeData
            }
            is MSRoundRect -> {
                var height = 100f
                var width = 100f
                val styleMap = pictChildNode.style?.let { it.msStyleToMap() }
                val shapeData = ZWShapeData.getDefault()
                shapeData.transformProperties = null
                var shapeProps = ZWShapeProps()
                shapeData.properties = shapeProps

                shapeData.nonVisualShapeProps = shapePropertyFiller.processShapeNonVisualProps()
                if (styleMap != null) {
                    shapeProps = with(shapePropertyFiller) { pictChildNode.processShapeProps("#_x0000_t2", false) }
                    shapeData.type = shapePropertyFiller.updateShapeType(shapeProps)
                    shapeData.properties = shapeProps
                }


                val transformProps = styleMap?.let { processGroupShapeTransformProps(parentMSGroupShape, it, shapeData.containerDim, cumulativeScaleFactorX, cumulativeScaleFactorY) }
                if (transformProps != null) {
                    // Same split between grouped and ungrouped shapes as for rectangles, including
                    // the fresh default transform inside groups.
                    if (parentMSGroupShape == null){shapeData.transformProperties = transformProps
                        shapeProps.transformProperties = transformProps
                    } else{
                        shapeProps.transformProperties = ZWShapeTransformProps.getDefault()
                        shapeProps.transformProperties?.position = transformProps.position
                        shapeProps.transformProperties?.dimension = transformProps.dimension
                    }
                }
                val isShapeFilled = pictChildNode.filled
                // Same fill rules as rectangles: a solid fill only when filled and a fillcolor
                // exists, and a None fill for "False" or "F".
                if ((isShapeFilled==null) || (isShapeFilled != MSTrueFalse.False)) {
                    if ((isShapeFilled==null) || (isShapeFilled != MSTrueFalse.F)) {
                        pictChildNode.fillcolor?.let {
                            shapeProps.fill = ZWShapeFill.getDefault()
                            val fill = shapePropertyFiller.processShapeSolidFillColor(it)
                            shapeProps.fill?.setShapeFillType(ZWShapeFillType.Solid)
                            shapeProps.fill?.solidFill = fill
                        }
                    }
                }else{
                    shapeProps.fill = ZWShapeFill.getDefault()
                    shapeProps.fill?.setShapeFillType(ZWShapeFillType.None)
                }

                //process stroke
                val isShapeStroked = pictChildNode.stroked
                val stroke =if((isShapeStroked==null) || (isShapeStroked != MSTrueFalse.False)){
                    if ((isShapeStroked==null) || (isShapeStroked != MSTrueFalse.F)){
                        shapePropertyFiller.processStrokeProps(pictChildNode)}
                    else ZWShapeStroke.getDefault()
                } else ZWShapeStroke.getDefault()
                shapeProps.stroke = stroke

                val root = ZWContentSection(0, 0, ZWContentSectionStyle.letter)

                //process shape chidren
                pictChildNode.children?.let {
                    shapePropertyFiller.processShapeChildren(it, null, shapeData, pictChildNode, headerFooterFileName, root, styleMap)
                }
                shapeData.themeReference = shapePropertyFiller.processDefaultShapeThemeReference()

                return shapeData
            }

            is MSOval -> {
                var height = 100f
                var width = 100f
                val styleMap = pictChildNode.style?.let { it.msStyleToMap() }

                val shapeData = ZWShapeData.getDefault()
                shapeData.transformProperties = null
                var shapeProps = ZWShapeProps()
                shapeData.properties = shapeProps

                shapeData.nonVisualShapeProps = shapePropertyFiller.processShapeNonVisualProps()
                if (styleMap != null) {
                    shapeProps = with(shapePropertyFiller) { pictChildNode.processShapeProps("#_x0000_t3", false) }
                    shapeData?.type = shapePropertyFiller.updateShapeType(shapeProps)
                    shapeData.properties = shapeProps
                }


                val transformProps = styleMap?.let { processGroupShapeTransformProps(parentMSGroupShape, it, shapeData.containerDim, cumulativeScaleFactorX, cumulativeScaleFactorY) }
                if (transformProps != null) {
                    // Same grouped and ungrouped transform handling as rectangles and rounded
                    // rectangles.
                    if (parentMSGroupShape == null){shapeData.transformProperties = transformProps
                        shapeProps.transformProperties = transformProps
                    } else{
                        shapeProps.transformProperties = ZWShapeTransformProps.getDefault()
                        shapeProps.transformProperties?.position = transformProps.position
                        shapeProps.transformProperties?.dimension = transformProps.dimension
                    }
                }
                val isShapeFilled = pictChildNode.filled
                if ((isShapeFilled==null) || (isShapeFilled != MSTrueFalse.False)) {
                    if ((isShapeFilled==null) || (isShapeFilled != MSTrueFalse.F)) {
                        pictChildNode.fillcolor?.let {
                            shapeProps.fill = ZWShapeFill.getDefault()
                            val fill = shapePropertyFiller.processShapeSolidFillColor(it)
                            shapeProps.fill?.setShapeFillType(ZWShapeFillType.Solid)
                            shapeProps.fill?.solidFill = fill
                        }
                    }
                }else{
                    shapeProps.fill = ZWShapeFill.getDefault()
                    shapeProps.fill?.setShapeFillType(ZWShapeFillType.None)
                }

                val isShapeStroked = pictChildNode.stroked
                // Same stroked rule as the other branches; this branch uses fresh
                // ShapePropertyFiller instances rather than the shared one.
                val stroke =if((isShapeStroked==null) || (isShapeStroked != MSTrueFalse.False)){
                    if ((isShapeStroked==null) || (isShapeStroked != MSTrueFalse.F)){
                        ShapePropertyFiller(docxTozdocObj).processStrokeProps(pictChildNode)}
                    else ZWShapeStroke.getDefault()
                } else ZWShapeStroke.getDefault()
                shapeProps.stroke = stroke

                val root = ZWContentSection(0, 0, ZWContentSectionStyle.letter)
                //process shape chidren
                pictChildNode.children?.let {
                    ShapePropertyFiller(docxTozdocObj).processShapeChildren(it, null, shapeData, pictChildNode, headerFooterFileName, root, styleMap)
                }
                shapeData.themeReference = ShapePropertyFiller(docxTozdocObj).processDefaultShapeThemeReference()
                return shapeData
            }
            is MSPolyLine -> return null
            is MSArc -> return null
            is MSCurve -> return null
            is MSFallBackShapeBackground -> return null
            else -> return null
        }
    }

    /**
     * Scans the group's child elements for wrap settings. Each wrap element with a type sets
     * square wrapping when the type's value equals Square and front wrapping for any other type,
     * so with several wrap elements the last one decides. Wrap elements without a type, and all
     * other children, change nothing.
     */
    private suspend fun processGroupShapeWraptype(children: List<MSFallBackShapeElements>, zwShapeStyle: ZWCommonShapeStyle, shapeData: ZWGroupShapeData, headerFooterFileName: String = "") {
        val shapeProps = shapeData.properties

        for (shapeChildren in children) {
            when (shapeChildren) {
                is MSFallBackShapeWrapProps -> {
                    shapeChildren.type?.let {
                        if(it.value == MSFallBackShapeWrapType.Square.value) {
                            zwShapeStyle.setShapeWrapType(ZWWrapType.square)
                        } else {
                            zwShapeStyle.setShapeWrapType(ZWWrapType.front)
                        }
                    }
                }
                else -> {}
            }
        }
    }

}
