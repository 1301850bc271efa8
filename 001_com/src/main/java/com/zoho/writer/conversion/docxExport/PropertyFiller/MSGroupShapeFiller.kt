/*
 * Converts a group shape from the document tree into an MSGroup for DOCX export, building a
 * VML-style style string plus a coordinate size and origin. fillProps is the entry point. It first
 * converts every child through processGroupShapeChildren, which hands plain shapes to
 * MSShapePropertyFiller and recurses into fillProps for nested groups. It then writes the group's
 * own size, position, rotation, wrap and flip. Nested groups are filled with no ZWGroupShape and
 * with isParentGroup true, so they take the scaled-size and child-position paths, while the small
 * set* helpers each append one fragment to msGroup.style or set one attribute.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSGroupShapeBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSShapeBuilder
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapTypeValueClass
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDimensions
import com.zoho.writer.docTree.styles.ZWShapePosition
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

/**
 * Holds the export context that is passed to every MSShapePropertyFiller created for child shapes;
 * no per-group state is kept in fields, so one instance can fill any number of groups.
 */
class MSGroupShapeFiller(
    zwBody: ZWDefaults,
    zDocBeanUtil: ZDocBeanUtil,
    msRelationships: MSRelationships,
    msWordDocxFile: MSWDocumentDocxFile
) {
    var mswDoc: MSWDocumentDocxFile
    var relationship: MSRelationships
    var zDocBeanUtil: ZDocBeanUtil
    var zwDefault: ZWDefaults
    /**
     * Shared converter used by the position, rotation and wrap helpers; fillProps and
     * processShapePosition create their own local ExportUtil instead.
     */
    var exportUtil: ExportUtil

    init {
        mswDoc = msWordDocxFile
        relationship = msRelationships
        this.zDocBeanUtil = zDocBeanUtil
        zwDefault = zwBody
        exportUtil = ExportUtil()
    }

    /**
     * This method is used to set the group shape properties in the MSGroup.
     * @param msGroup MSGroup
     * @param zwGroupShape ZWGroupShape
     * @param fontMap MutableMap<String, ByteArray> used to add the pict inside shape
     * @param isParentGroup Boolean - this is passed to determine to multiply with constant (SCALEFACTOR)
     */
    suspend fun fillProps(
        msGroup: MSGroup,
        zwGroupShape: ZWGroupShape?=null,
        shapeData: ZWGroupShapeData,
        fontMap: MutableMap<String, ByteArray>,
        isParentGroup: Boolean
    ) {
        // Any exception below ends processing of this group, including a !! on a missing width or
        // height; it is logged, and the group keeps whatever children and style were added up to
        // that point.
        try {
            val exportUtil = ExportUtil()

            // Every group, nested ones included, gets this same fixed id, and the style is reset
            // to empty so all later additions start from nothing.
            msGroup.id = "_x0000_s1026"
            msGroup.style = ""

            // Process and set shape properties of all child shapes
            processGroupShapeChildren(shapeData, msGroup, fontMap)

            val shapeProps = shapeData.properties
            val shapeTransformProps =shapeProps?.transformProperties
            val dimension = shapeTransformProps?.dimension
            val position = shapeTransformProps?.position
            // Sizes come from the transform dimension in pixels and are converted to points; a
            // missing dimension leaves them null.
            val height = dimension?.height?.let { exportUtil.pixelToPoint(it) }
            val width = dimension?.width?.let { exportUtil.pixelToPoint(it) }
            // Only a top-level group has a ZWGroupShape; for nested groups this is null, so the
            // percentage branches below never run for them.
            val shapeStyle = zwGroupShape?.style

            //If width is in percentage
            if (shapeStyle?.wid_un == "%") {
                val relativeWidth = zwGroupShape?.style?.wid
                // calculateDimensionFromPercent multiplies by ten, so a width of 50 percent is
                // written as mso-width-percent 500.
                exportUtil.addStyle("mso-width-percent", calculateDimensionFromPercent(relativeWidth).toString(), msGroup)
                val relativeFrom = zwGroupShape?.style?.widthRelativeFrom
                var relFrom = relativeFrom.toString()
                exportUtil.addStyle("mso-width-relative", relFrom, msGroup)
            } else {
                // A top-level group writes its width in points with a pt suffix; a nested group
                // writes it multiplied by SHAPE_DIMENSION_SCALEFACTOR with no unit.
                if (!isParentGroup){
                    exportUtil.addStyle("width", width.toString() + "pt", msGroup)
                }else{
                    exportUtil.addStyle("width", (width?.times(ConversionConstants.SHAPE.SHAPE_DIMENSION_SCALEFACTOR)).toString(), msGroup)
                }
            }

            //If height is in percentage
            if (zwGroupShape?.style?.ht_un == "%") {
                val relativeHeight = zwGroupShape?.style?.ht
                exportUtil.addStyle(
                    "mso-height-percent",
                    calculateDimensionFromPercent(relativeHeight).toString(),
                    msGroup
                )
                val relativeFrom = zwGroupShape?.style?.heightRelativeFrom
                var relFrom = relativeFrom.toString()
                exportUtil.addStyle("mso-height-relative", relFrom, msGroup)
            } else {
                // Same split as for width: pt for a top-level group, and a scaled value without a
                // unit for a nested one.
                if (!isParentGroup){
                    exportUtil.addStyle("height", (height).toString() + "pt", msGroup)
                }else{
                    exportUtil.addStyle("height", (height?.times(ConversionConstants.SHAPE.SHAPE_DIMENSION_SCALEFACTOR)).toString(), msGroup)
                }
            }

            // process the shape level position
            if (zwGroupShape != null){
                // A top-level group is placed from its style anchoring, or from its raw left and
                // top when it has no horizontal position; a nested group is placed by its left and
                // top inside the parent.
                processShapePosition(zwGroupShape, msGroup)
            }else{
                processChildShapePosition(shapeData, msGroup)
            }

            val relativeH = zwGroupShape?.style?.positionH
            val rotation = shapeTransformProps?.rotate

            // process the shape rotation ( 0-360 degree) into mapped valued
            if (rotation != null) {
                setRotation(rotation, msGroup)
            }

            var wrapType: String =
                "none" // default value
            // wrapType takes the enum name, which setWrapType compares against the WRAPTYPE
            // constant strings; when no wrap type is set nothing is written, not even position
            // absolute.
            zwGroupShape?.style?.wrapType?.let { wrapTypeVal ->
                wrapType = wrapTypeVal.name
                setWrapType(wrapType, msGroup)
            }
            try {
                if (wrapType != ConversionConstants.SHAPE.WRAPTYPE.NONE) {
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            //add flip vertical and flip horizontal
            shapeTransformProps?.flipVertical?.let { flipV ->
                if (flipV == true) {
                    setVerticalFlip("y", msGroup)
                }
            }
            shapeTransformProps?.flipHorizontal?.let { flipH ->
                if (flipH == true) {
                    setHorizontalFlip("x", msGroup)
                }
            }
            val shapesArray = shapeData.shapes
            val shapesSize = shapesArray.size
            var coordWidth: Float
            var coordHeight: Float
            if (shapesSize > 0) {
                // With children, the coordinate size is the group size scaled and then converted
                // from points to EMU; an empty group uses its plain point size. In either case a
                // null width or height throws here, and the outer catch skips both the coordinate
                // size and the origin.
                val coordShapeWidth = exportUtil.scaled(width!!)
                val coordShapeHeight = exportUtil.scaled(height!!)
                coordWidth = exportUtil.pointToEmu(coordShapeWidth)
                coordHeight = exportUtil.pointToEmu(coordShapeHeight)
            } else {
                coordWidth = width!!
                coordHeight = height!!
            }
            setCoordSize(coordWidth, coordHeight, msGroup)
            // The origin is always 0,0, and processGroupShapeChildren has already shifted child
            // positions by the group's child offset.
            setCoordOrigin(0, 0, msGroup)
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Export_Docx::Exception while processing group shape properties" }
        }
    }

    /**
     * This method is used to process and set all the shape properties of child items
     * @param shapeData ZWGroupShapeData
     * @param msGroup MSGroup
     * @param fontMap MutableMap<String, ByteArray>
     */
    suspend fun processGroupShapeChildren(
        shapeData: ZWGroupShapeData, msGroup: MSGroup,
        fontMap: MutableMap<String, ByteArray>
    ) {
        val groupShapeProps = shapeData.properties
        val fill = groupShapeProps?.fill
        val shapes = shapeData.shapes
        val shapeSize = shapes.size
        // Children are converted and appended in order. Each child has its own try, so a failure
        // is logged, that child is left out, and the loop moves on. Children that are neither
        // ZWShapeData nor ZWGroupShapeData are skipped.
        for (i in 0 until shapeSize) {
            try {
                val zwGroupChildShape = shapes[i]
                //Child Shape Props
                if (zwGroupChildShape is ZWShapeData) {
                    val msShape = MSShapeBuilder()
                        .createMSShape()
                    val shapeFormat = zwGroupChildShape //Child Shape
                    val shapeTransformProps =shapeFormat?.properties?.transformProperties
                    val dimension = shapeTransformProps?.dimension
                    val position = shapeTransformProps?.position

                    var fillProps = shapeFormat?.properties?.fill
                    val fillType = fillProps?.fillType
                    if (fillType == "GRP") {
                        shapeFormat?.properties?.fill = fillProps
                    }

                    //Check for transformation props in the GroupShape props
                    val groupShapeProp = shapeData.properties
                    val groupShapeTransformProps = groupShapeProp?.transformProperties
                    // The dimension and position objects belong to the child's own data and are
                    // changed in place, so MSShapePropertyFiller and the forced styles below both
                    // see the adjusted values.
                    if (groupShapeProp != null) {
                        val groupShapeChildPos = groupShapeTransformProps?.chPosition
                        val groupShapePos = groupShapeTransformProps?.position
                        // default missing dimension and position values to zero
                        preprocessDimensionAndPosition(dimension, position)

                        // Null width, height, left and top were set to 0 just above, so these stay
                        // null only when the dimension or position object itself is missing.
                        var childWidth = dimension?.width
                        var childHeight = dimension?.height
                        var childLeftPos = position?.left
                        var childTopPos = position?.top

                        if (groupShapePos != null && groupShapeChildPos != null) {

                            var parentTopPos = groupShapePos?.top
                            var parentLeftPos = groupShapePos?.left

                            var chPosLeft = groupShapeChildPos?.left
                            var chPosTop = groupShapeChildPos?.top

                            // The net effect is child left minus the group's child-offset left.
                            // With child left 150, chPosition left 100 and group left 40, diffLeft
                            // is -60, then 150 - 60 = 90 and 90 - 40 = 50. Top is handled the same
                            // way, and without both a group position and a child offset the child
                            // positions stay as given.
                            var diffLeft = chPosLeft?.let {parentLeftPos?.minus(it)}
                            var diffTop = chPosTop?.let { parentTopPos?.minus(it)}

                            if(childLeftPos != null && diffLeft != null) {
                                childLeftPos = childLeftPos + diffLeft
                                childLeftPos -= parentLeftPos!!
                            }
                            if(childTopPos != null && diffTop != null) {
                                childTopPos = childTopPos + diffTop
                                childTopPos -= parentTopPos!!
                            }
                        }

                        var childDimesion = groupShapeTransformProps?.chDimension
                        var groupShapeDimension = groupShapeTransformProps?.dimension

                        dimension?.width = childWidth
                        dimension?.height = childHeight
                        position?.left = childLeftPos
                        position?.top = childTopPos
                    }

                    val exportUtil = ExportUtil()
                    // Set shape props
                    val msShapePropertyFiller = MSShapePropertyFiller(zwDefault, zDocBeanUtil, relationship, mswDoc)
                    // The shape filler runs first, and the height, width and margin entries below
                    // are added after whatever it wrote to the style.
                    msShapePropertyFiller.fillProps(msShape,shapeFormat,true, null, null, fontMap)

                    //Forcefully Add added GroupShape XYZ positions in child shapes
                    try {
                        // Each value is read back from the child's data in pixels, converted to
                        // EMU through a px string, then scaled and written without a unit; this
                        // repeats for height, width, top and left. A failure here is only printed,
                        // and the shape is still added.
                        val zHt: Float? = shapeTransformProps?.dimension?.height
                        val zHtCon: Float = exportUtil.toEMU(zHt.toString() + "px")
                        val scHeight: Float = exportUtil.scaled(zHtCon)
                        exportUtil.addStyle("height", scHeight.toString() , msShape)
                        val zWd: Float? = shapeTransformProps?.dimension?.width
                        val zWdCon: Float = exportUtil.toEMU(zWd.toString() + "px")
                        val scWidth: Float = exportUtil.scaled(zWdCon)

                        exportUtil.addStyle("width", scWidth.toString(), msShape)

                        val zYV: Float? = shapeTransformProps?.position?.top
                        val zYVCon: Float = exportUtil.toEMU(zYV.toString() + "px")
                        val scTop: Float = exportUtil.scaled(zYVCon)
                        exportUtil.addStyle("margin-top", scTop.toString(), msShape)

                        val zXH: Float? = shapeTransformProps?.position?.left
                        val zXHCon: Float = exportUtil.toEMU(zXH.toString() + "px")
                        val scLeft: Float = exportUtil.scaled(zXHCon)
                        exportUtil.addStyle("margin-left", scLeft.toString(), msShape)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Adding position absolute forcefully
                    msShape.style = msShape.style + "position:absolute;"
                    // The child is appended only once all its styles are done, so a child whose
                    // filler threw is never added.
                    msGroup.childShapes.add(msShape)
                }
                //Create new GroupChildShape
                else if (zwGroupChildShape is ZWGroupShapeData) {
                    val msChildGroupShape = MSGroupShapeBuilder()
                        .create()
                    // Nested groups recurse with no ZWGroupShape and isParentGroup true, which
                    // selects the scaled size and processChildShapePosition in fillProps; the
                    // depth follows the nesting of the input data.
                    fillProps(msChildGroupShape, null, zwGroupChildShape, fontMap, true)
                    msGroup.childShapes.add(msChildGroupShape)
                }
            } catch (e: Exception) {
                Logger.e(e) { "KMP_Export_Docx::Exception while processing group shapes children" }
            }
        }
    }

    /**
     * This method is used to set the shape position
     * @param zwGroupShape ZWGroupShape
     * @param msGroup MSGroup
     */
    fun processShapePosition(zwGroupShape: ZWGroupShape, msGroup: MSGroup) {
        try {
            val exportUtil = ExportUtil()

            // When positionH is set, both horizontal and vertical anchoring come from the style.
            // If positionV or either from value is missing, the !! in the relative-from helpers
            // throws and the catch below logs it, leaving the style partly written. Otherwise the
            // raw transform left and top become margins in points.
            if (zwGroupShape.style.positionH != null) {
                //positionH
                setHorizontalPosition(msGroup, zwGroupShape.style)

                //positionV
                setVerticalPosition(msGroup, zwGroupShape.style)
            }
            else {
                val shapeData = zwGroupShape.style.shapeData
                val shapePos = shapeData?.properties?.transformProperties?.position

                // Add position style depending on the top and left values
                var left = shapePos?.left
                var top = shapePos?.top

                if (left != null) {
                    left = exportUtil.pixelToPoint(left)
                    exportUtil.addStyle("margin-left", left.toString() + "pt", msGroup)
                }
                if (top != null) {
                    top = exportUtil.pixelToPoint(top)
                    exportUtil.addStyle("margin-top", top.toString() + "pt", msGroup)
                }

            }
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Export_Docx::Exception while processing shape position" }
        }
    }
    
    /**
     * Places a nested group inside its parent. Left and top are converted from pixels to points,
     * multiplied by SHAPE_DIMENSION_SCALEFACTOR and written without a unit, and position absolute
     * is added even when both are missing.
     */
    fun processChildShapePosition(shapeData: ZWGroupShapeData, msGroup: MSGroup){
        try {
            val pos = shapeData.properties?.transformProperties?.position

            // Add position style to the child shapes depending on the top and left values
            var left = pos?.left
            var top = pos?.top

            if (left != null) {
                left = exportUtil.pixelToPoint(left)
                exportUtil.addStyle("left", (left * ConversionConstants.SHAPE.SHAPE_DIMENSION_SCALEFACTOR).toString(), msGroup)
            }
            if (top != null) {
                top = exportUtil.pixelToPoint(top)
                exportUtil.addStyle("top", (top * ConversionConstants.SHAPE.SHAPE_DIMENSION_SCALEFACTOR).toString(), msGroup)
            }
            exportUtil.addStyle("position", "absolute", msGroup)
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Export_Docx::Exception while processing child shape position" }
        }
    }

    //Set Horizontal Position
    fun setHorizontalPosition(
        msGroup: MSGroup,
        zwGroupShapeStyle: ZWGroupShapeStyle
    ) {
        // The relative-from entry is written first for every type. Absolute then gives a pt
        // margin, align copies the alignment value as it is, and relative gives a rounded
        // percentage; any other type adds nothing more.
        val zwPositionH = zwGroupShapeStyle.positionH
        val relativeHFrom = zwPositionH?.from
        setHorizontalRelativeFrom(relativeHFrom, msGroup)
        val horizontalPosType: String? = zwPositionH?.type
        if (horizontalPosType == "absolute") {
            var leftVal = zwPositionH?.left
            leftVal = leftVal?.let { exportUtil.pixelToPoint(it) }
            msGroup.style = msGroup.style + "margin-left:" + leftVal + "pt;"
            msGroup.style = msGroup.style + "mso-position-horizontal:absolute;"
        }
        else if (horizontalPosType == "align") {
            val hAlignVal = zwPositionH?.alignVal
            msGroup.style = msGroup.style + "mso-position-horizontal:" + hAlignVal + ";"
        }
        else if (horizontalPosType == "relative") {
            val leftVal = zwPositionH?.left
            val leftPer =
                leftVal?.let { Math.rint(it * ConversionConstants.SHAPE.GROUPSHAPE_RELATIVE_SCALEFACTOR) }
            msGroup.style = msGroup.style + "mso-left-percent:" + leftPer + ";"
        }
    }

    //Set Vertical Position
    fun setVerticalPosition(msGroup: MSGroup, zwGroupShapeStyle: ZWGroupShapeStyle) {
        // Mirrors setHorizontalPosition for the vertical axis, using top where that method uses
        // left.
        val zwPositionV = zwGroupShapeStyle.positionV
        val relativeVFrom = zwPositionV?.from
        setVerticalRelativeFrom(relativeVFrom, msGroup)
        val verticalPosType = zwPositionV?.type
        if (verticalPosType == "absolute") {
            var topVal = zwPositionV?.top
            topVal = topVal?.let { exportUtil.pixelToPoint(it) }
            msGroup.style = msGroup.style + "margin-top:" + topVal + "pt;"
            msGroup.style = msGroup.style + "mso-position-vertical:absolute;"
        }
        else if (verticalPosType == "align") {
            val vAlignVal = zwPositionV?.alignVal
            msGroup.style = msGroup.style + "mso-position-vertical:" + vAlignVal + ";"
        }
        else if (verticalPosType == "relative") {
            val topVal = zwPositionV?.top
            val topPer =
                topVal?.let { Math.rint(it * ConversionConstants.SHAPE.GROUPSHAPE_RELATIVE_SCALEFACTOR) }
            msGroup.style = msGroup.style + "mso-top-percent:" + topPer + ";"
        }
    }

    /**
     * Fills missing sizes and offsets with 0 so later arithmetic and string building have numbers.
     * Values already present, including 0, are kept, and a null object is left null.
     */
    fun preprocessDimensionAndPosition(dimension: ZWShapeDimensions?, position: ZWShapePosition?) {
        if (dimension != null) {
            if (dimension.height == null) {
                dimension.height = (0.0).toFloat()
            }
            if (dimension.width == null) {
                dimension.width = (0.0).toFloat()
            }
        }
        if (position != null) {
            if (position.left == null) {
                position.left = (0.0).toFloat()
            }
            if (position.top == null) {
                position.top = (0.0).toFloat()
            }
        }
    }
    fun setVerticalRelativeFrom(relativeFrom: String?, msGroup: MSGroup) {
        // The from value must be non-null, or the !! throws here; getPosV maps it to the keyword
        // that is written.
        val posV: String = exportUtil.getPosV(relativeFrom!!)
        msGroup.style = msGroup.style + "mso-position-vertical-relative:" + posV + ";"
    }

    fun setHorizontalRelativeFrom(relativeFrom: String?, msGroup: MSGroup) {
        val posH: String = exportUtil.getPosH(relativeFrom!!)
        msGroup.style = msGroup.style + "mso-position-horizontal-relative:" + posH + ";"
    }

    /**
     * The degree value is mapped by getShapeRotation, and the fd suffix marks the result as VML
     * fixed degrees.
     */
    fun setRotation(rotate: Int, msGroup: MSGroup) {
        val rotateVal = "${exportUtil.getShapeRotation(rotate)}fd"
        msGroup.style = msGroup.style + "rotation:" + rotateVal + ";"
    }

    /**
     * Square adds a wrap child element instead of a style. Front and behind both add square
     * wrapping with a positive or a negative z-index, and the negative one places the group behind
     * text. Every type other than inline, including unmatched ones, also gets position absolute.
     */
    fun setWrapType(wrapType: String, msGroup: MSGroup) {
        if (ConversionConstants.SHAPE.WRAPTYPE.SQUARE == wrapType) {
            msGroup.shapePropsChildren.add(
                MSFallBackShapeWrapProps(
                    MSFallBackShapeWrapTypeValueClass.Square
                )
            )
        }
        else if (ConversionConstants.SHAPE.WRAPTYPE.FRONT == wrapType) {
            exportUtil.addStyle("mso-wrap-style", "square", msGroup)
            exportUtil.addStyle("z-index", "251659264", msGroup)
        }
        else if (ConversionConstants.SHAPE.WRAPTYPE.BEHIND == wrapType) {
            exportUtil.addStyle("mso-wrap-style", "square", msGroup)
            exportUtil.addStyle("z-index", "-251657216", msGroup)
        }
        if (wrapType != "inline") {
            exportUtil.addStyle("position", "absolute", msGroup)
        }
    }

    fun setVerticalFlip(value: String, msGroup: MSGroup) {
        msGroup.style = msGroup.style + "flip:" + value + ";"
    }

    fun setHorizontalFlip(value: String, msGroup: MSGroup) {
        msGroup.style = msGroup.style + "flip:" + value
    }

    /**
     * Float formatting is used, so the value reads like 1000.0,500.0.
     */
    fun setCoordSize(width: Float, height: Float, msGroup: MSGroup) {
        msGroup.coordinateSize = "$width,$height"
    }

    /**
     * The two arguments are the x and y of the origin; fillProps always passes 0 and 0.
     */
    fun setCoordOrigin(width: Int, height: Int, msGroup: MSGroup) {
        msGroup.coordinateOrigin = "$width,$height"
    }

    /**
     * Scales a percentage by ten, so 50 gives 500; a null input gives a null result.
     */
    fun calculateDimensionFromPercent(relativeDim: Float?): Float? {
        relativeDim?.let {
            return it * 10
        }

        return relativeDim
    }
}
