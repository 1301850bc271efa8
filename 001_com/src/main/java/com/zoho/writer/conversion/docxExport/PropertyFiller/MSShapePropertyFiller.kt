/*
 * Converts one shape from the Writer document tree into a VML shape for DOCX export, writing
 * CSS-like entries into its style string and adding fill, stroke, wrap and text box child
 * elements. fillProps is the entry point: it clears the style, then calls the geometry, wrap,
 * transform, position, size, fill, stroke, arrow and text-body steps in turn on the same MSShape.
 * Image fills also change shared export state, because they add a relationship to the document's
 * relationship list and store the image bytes in the DOCX file object. Each step catches and logs
 * its own exceptions, so a failing step leaves the shape partly filled and does not stop the
 * export.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSParaBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSRunBuilder
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.docxExport.util.ZWConversionUtil
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapTypeValueClass
import com.zoho.writer.conversion.mswModel.word.MSInd
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSShapeContent
import com.zoho.writer.conversion.mswModel.word.MSShapeFallBackFillValueClass
import com.zoho.writer.conversion.mswModel.word.MSSpacing
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.StrokeStartArrow
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ImportUtils
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

/**
 * Holds the shared export objects that the fill steps write into; all state lives on the MSShape
 * passed to each method or in the relationship list and DOCX file held here.
 */
class MSShapePropertyFiller(
    zwBody: ZWDefaults,
    zDocBeanUtil: ZDocBeanUtil,
    msRelationships: MSRelationships,
    msWordDocxFile: MSWDocumentDocxFile
) {

    /**
     * Used only to look up image bytes from a picture-fill URL in processFillProps.
     */
    var zDocBeanUtil: ZDocBeanUtil = zDocBeanUtil
    /**
     * Image fills append their bytes here under the file name taken from the image URL.
     */
    var mswDoc: MSWDocumentDocxFile = msWordDocxFile
    /**
     * Image fills add one relationship per image here; getLatestRID reads this list to choose the
     * new relation id, so both must use the same object.
     */
    var relationship: MSRelationships = msRelationships
    /**
     * Passed on to MSTextBoxPropertyFiller and MSRunPropertyFiller, which use it for percentage
     * sizes, anchored positions and run formatting.
     */
    var zwDefault: ZWDefaults = zwBody
    /**
     * Shared helper for style writing and unit conversion; several methods create a local
     * ExportUtil that shadows this field.
     */
    var exportUtil = ExportUtil()

    /**
     * Runs every conversion step on msShape in a fixed order; one try block wraps the whole
     * sequence, so an exception in any step that does not catch its own error stops the remaining
     * steps and is only logged.
     */
    suspend fun fillProps(
        msShape: MSShape,
        zwShapeData: ZWShapeData,
        isGroupShape: Boolean,
        zwShape: ZWShape? = null,
        zwGroupShape: ZWGroupShape? = null,
        fontMap: MutableMap<String, ByteArray>
    ) {
        try {
            // Starts from an empty style, because every later step appends to msShape.style or
            // edits it in place.
            msShape.style = ""
            //Firstly set shapeType or pre defined shape-name
            val shapeGeom = zwShapeData.properties?.geometry
            // Only a preset geometry sets the VML shape type; a shape with no preset keeps
            // whatever type msShape already had.
            shapeGeom?.preset?.type?.setShapeType(msShape)
            // Provisional id; a custom geometry replaces it with "Freeform" below.
            msShape.id = "_x0000_s102"

            // A plain shape and a group shape use different wrap handling, and both run when both
            // are passed.
            if (zwShape != null) {
                processShapeStyle(zwShape, msShape)
            }
            if (zwGroupShape != null) {
                processGroupShapeStyle(zwGroupShape, msShape)
            }
            processShapeTransformation(zwShapeData, msShape)

            // Members of a group get no position or size of their own here; only stand-alone
            // shapes have margin, width and height written.
            if (!isGroupShape && zwShape != null) {

                processShapePosition(zwShape, msShape)
                processShapeDimensions(zwShape, msShape)
            }


            if (shapeGeom != null) {

                // Custom geometry is turned into a VML path by MSCustomShapePropertyFiller, and
                // the shape id is changed to mark it as a freeform.
                if (shapeGeom.type == "CUSTOM") {
                    var msCustomShapePropertyFiller = MSCustomShapePropertyFiller()
                    msCustomShapePropertyFiller.constructPath(msShape, shapeGeom)
                    msShape.id = "Freeform"
                }


            }




            // Throws when properties is null; the outer catch then logs it and fill, stroke,
            // arrows and text are all skipped.
            var shapeProps = zwShapeData.properties!!
            // Fill runs before stroke so that fill children come before stroke children in
            // msShape.children.
            processFillProps(shapeProps, msShape)

            processStrokeProps(shapeProps, msShape)
            // An end marker with no type is skipped, so the text body below is still processed.
            if (shapeProps.stroke?.tailEnd?.type != null) {
                // Arrowheads go through getMSStroke, which reuses the stroke child made by
                // processStrokeProps or adds one; this means arrows are written even when the
                // stroke step marked the shape unstroked.
                val endArrow = shapeProps.stroke?.tailEnd?.type
                val stroke = getMSStroke(msShape)
                stroke.endArrow = StrokeStartArrow(endArrow!!)
            }

            if (shapeProps.stroke?.headEnd?.type != null) {
                val startArrow = shapeProps.stroke?.headEnd?.type
                val stroke = getMSStroke(msShape)
                stroke.startArrow = StrokeStartArrow(startArrow!!)
            }


            // A shape without a text body gets no v-text-anchor style and no text box or text
            // path.
            if (zwShapeData.textBody != null) {
                processShapeTextBody(zwShapeData, msShape, fontMap)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape properties", e)
        }
    }

    /**
     * Maps a preset geometry name to a VML shape-type reference; a name missing from VMLSHAPETYPE
     * falls back to type 1, giving "#_x0000_t1".
     */
    fun String.setShapeType(msShape: MSShape) {
        var type = 1
        if (ConversionConstants.SHAPE.VMLSHAPETYPE.containsKey(this)) {
            type = ConversionConstants.SHAPE.VMLSHAPETYPE[this]!!
        }
        msShape.type = "#_x0000_t$type"

    }


    /*
    * This method will check for special case like Watermark Text
    * Else it will process like a normal text box content**/
    fun processShapeTextBody(
        shapeData: ZWShapeData,
        msShape: MSShape,
        fontMap: MutableMap<String, ByteArray>
    ) {
        try {
            var shapeTextBody = shapeData.textBody
            if (shapeTextBody?.shapeTextBodyProps?.valign != null) {
                val align = shapeTextBody?.shapeTextBodyProps?.valign
                if (align != null) {
                    exportUtil.addStyle(
                        "v-text-anchor",
                        align.lowercase(),
                        msShape
                    )
                }

            }
            if (shapeData.type == "WATERMARK") {
                handleWithTextPath(shapeData, msShape)
            } else {
                handleWithTextBoxContent(shapeData, msShape, fontMap)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape text body", e)
        }
    }

    /**
     * Writes the wrap mode and the four wrap distances of a single shape; the distances are stored
     * in inches and written in points.
     */
    fun processShapeStyle(
        zwShape: ZWShape,
        msShape: MSShape
    ) {
        try {
            // Stays NONE when the shape has no wrap type, so the distances below are written only
            // when an explicit wrap type other than NONE is present.
            var wraptype = ConversionConstants.SHAPE.WRAPTYPE.NONE
            if (zwShape.style.wrapType != null) {
                wraptype = zwShape.style.wrapType!!.name
                setWrapType(wraptype, msShape)
            }
            // Has its own try so that a failure in the margin conversions is logged with its own
            // message and does not affect the wrap type already set.
            try {
                if (wraptype != ConversionConstants.SHAPE.WRAPTYPE.NONE) {
                    var styleMTPts = zwShape.style.mt
                    var styleMRPts = zwShape.style.mr
                    var styleMLPts = zwShape.style.ml
                    var styleMBPts = zwShape.style.mb

                    // Each side is written only if it is set; a missing side gets no
                    // mso-wrap-distance entry at all.
                    if (styleMTPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-top", "${exportUtil.inchToPoint(styleMTPts)}pt",
                            msShape
                        )
                    }

                    if (styleMRPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-right", "${exportUtil.inchToPoint(styleMRPts)}pt",
                            msShape
                        )
                    }

                    if (styleMLPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-left", "${exportUtil.inchToPoint(styleMLPts)}pt",
                            msShape
                        )

                    }

                    if (styleMBPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-bottom", "${exportUtil.inchToPoint(styleMBPts)}pt",
                            msShape
                        )
                    }
                }
            }catch (e:Exception){
                Logger.e("Exception while processing margin properties")
            }

        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape styles", e)
        }
    }

    /**
     * Same wrap and wrap-distance handling as processShapeStyle, but reads the group shape's
     * style, and it also fixes the group's positioning.
     */
    fun processGroupShapeStyle(
        zwGroupShape: ZWGroupShape,
        msShape: MSShape
    ) {
        try {
            var wraptype = ConversionConstants.SHAPE.WRAPTYPE.NONE
            if (zwGroupShape.style.wrapType != null) {
                wraptype = zwGroupShape.style.wrapType!!.name
                setWrapType(wraptype, msShape)
            }

            try {
                if (wraptype != ConversionConstants.SHAPE.WRAPTYPE.NONE) {
                    var styleMTPts = zwGroupShape.style.mt
                    var styleMRPts = zwGroupShape.style.mr
                    var styleMLPts = zwGroupShape.style.ml
                    var styleMBPts = zwGroupShape.style.mb

                    if (styleMTPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-top", "${exportUtil.inchToPoint(styleMTPts)}pt",
                            msShape
                        )
                    }

                    if (styleMRPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-right", "${exportUtil.inchToPoint(styleMRPts)}pt",
                            msShape
                        )
                    }

                    if (styleMLPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-left", "${exportUtil.inchToPoint(styleMLPts)}pt",
                            msShape
                        )
                    }

                    if (styleMBPts != null) {
                        exportUtil.addStyle(
                            "mso-wrap-distance-bottom", "${exportUtil.inchToPoint(styleMBPts)}pt",
                            msShape
                        )
                    }
                }
            }catch (e:Exception){
                Logger.e("KMP_Export_Docx::Exception while processing margin properties", e)
            }


        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape styles", e)
        }
        // Runs after both try blocks, so a group shape always gets character-relative absolute
        // positioning, even when reading its wrap settings failed.
        msShape.style += "mso-position-horizontal-relative:char;position:absolute;"
    }

    /**
     * Writes rotation and flips from the shape's transform; flips go through updateStyle so that a
     * vertical and a horizontal flip share one flip entry.
     */
    fun processShapeTransformation(shapeData: ZWShapeData, msShape: MSShape) {
        try {
            var rotation = shapeData.properties?.transformProperties?.rotate
            // A missing rotation or a rotation of zero writes nothing.
            if (rotation != null && rotation != 0) {
                msShape.style += "rotation:$rotation" + ";"
            }
            // Only an explicit true flips; null and false both write nothing.
            if (shapeData.properties?.transformProperties?.flipVertical != null && shapeData.properties?.transformProperties?.flipVertical != false) {
                setVerticalFlip(msShape)
            }
            if (shapeData.properties?.transformProperties?.flipHorizontal != null && shapeData.properties?.transformProperties?.flipHorizontal != false) {

                setHorizontalFlip(msShape)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape transformations", e)
        }
    }

    /**
     * Calling both flip setters gives "flip:y,x;", because the second call finds the existing flip
     * entry and appends to it.
     */
    fun setVerticalFlip(msShape: MSShape) {
        updateStyle("flip", "y", msShape)
    }

    fun setHorizontalFlip(msShape: MSShape) {
        updateStyle("flip", "x", msShape)
    }

    /**
     * Adds newValue to an existing key:value entry in msShape.style, or adds a new entry when the
     * key is absent. Example: with style "flip:y;" and key "flip", startIndex is 0, the next ";"
     * is at 6, the old value is "y", and "flip:y;" is replaced by "flip:y,x;". The search matches
     * the first occurrence of the key text anywhere in the style string. If the substring step
     * throws, the catch adds the key as a new entry instead.
     */
    fun updateStyle(key: String, newValue: String, msShape: MSShape) {
        try {
            val style = msShape.style
            // A null style gets no entry at all, not even through addStyle.
            if (style != null) {
                val startIndex = style.indexOf(key)
                if (startIndex != -1) {
                    val lastIndex = style.indexOf(";", startIndex)
                    val oldStyleValue = style.substring(startIndex + key.length + 1, lastIndex)
                    val toBeReplace = "$key:$oldStyleValue;"
                    val replacedWith = "$key:$oldStyleValue,$newValue;"
                    val newStyleValue = style.replace(toBeReplace, replacedWith)
                    msShape.style = newStyleValue
                } else {
                    exportUtil.addStyle(key, newValue, msShape)
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while updating shape styles", e)
            exportUtil.addStyle(key, newValue, msShape)
        }
    }

    /**
     * Shapes with an anchored horizontal position hand both axes to MSTextBoxPropertyFiller; all
     * other shapes get margin-left and margin-top converted from pixel offsets to points.
     */
    fun processShapePosition(zwShape: ZWShape, msShape: MSShape) {
        try {
            val exportUtil = ExportUtil()
            if (zwShape.style.positionH != null) {
                MSTextBoxPropertyFiller(zwDefault).setHorizontalPosition(msShape, zwShape.style)
                MSTextBoxPropertyFiller(zwDefault).setVerticalPosition(msShape, zwShape.style)
            } else {
                val leftPosition = zwShape.style.shapeData?.properties?.transformProperties?.position?.left
                val topPosition = zwShape.style.shapeData?.properties?.transformProperties?.position?.top
                // Each offset is converted and written on its own, so a shape with only a left
                // offset gets margin-left and no margin-top.
                var leftPt = leftPosition
                var topPt = topPosition
                if (leftPt != null) {
                    leftPt = exportUtil.pixelToPoint(leftPt)
                    exportUtil.addStyle("margin-left", leftPt.toString() + "pt", msShape)
                }
                if (topPt != null) {
                    topPt = exportUtil.pixelToPoint(topPt)
                    exportUtil.addStyle("margin-top", topPt.toString() + "pt", msShape)
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape positions", e)
        }
    }

    /**
     * Width and height are each chosen on their own: a "%" unit hands that side to
     * MSTextBoxPropertyFiller, and any other unit converts the stored pixel size to points.
     */
    fun processShapeDimensions(zwShape: ZWShape, msShape: MSShape) {
        try {
            var normalizedHeight = zwShape.style.shapeData?.properties?.transformProperties?.dimension?.height
            var normalizedWidth = zwShape.style.shapeData?.properties?.transformProperties?.dimension?.width
            val exportUtil = ExportUtil()

            if (zwShape.style.wid_un == "%") {
                MSTextBoxPropertyFiller(zwDefault).setDrawingObjectWidth(
                    msShape,
                    zwShape.style
                )
            } else {
                // A missing pixel width writes no width entry, leaving the shape's width unset.
                normalizedWidth = normalizedWidth?.let { exportUtil.pixelToPoint(it) }
                if (normalizedWidth != null) exportUtil.addStyle("width", "${normalizedWidth}pt", msShape)
            }
            if (zwShape.style.ht_un == "%") {
                MSTextBoxPropertyFiller(zwDefault).setDrawingObjectHeight(
                    msShape,
                    zwShape.style
                )
            } else {
                normalizedHeight = normalizedHeight?.let { exportUtil.pixelToPoint(it) }
                if (normalizedHeight != null) exportUtil.addStyle("height", "${normalizedHeight}pt", msShape)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape dimensions", e)
        }
    }


    /**
     * Chooses the VML fill from the fill type: picture, none, gradient, pattern, or by default a
     * solid colour from getColorByFill.
     */
    suspend fun processFillProps(
        props: ZWShapeProps,
        msShape: MSShape
    ) {
        try {
            val exportUtil = ExportUtil()

            val fill = props.fill
            // A shape with no fill object is written as unfilled, not with a default colour.
            if (fill == null) {
                msShape.filled = MSTrueFalse.f
                return
            }

            val fillType = fill.fillType
            when {
                ConversionConstants.SHAPE.FILLTYPE.PICT_TYPE == fillType -> {
                    // A picture fill without a URL returns and writes no fill at all.
                    val imgUrl = fill.pictureFill?.value?.url ?: return
                    val imgBytes = zDocBeanUtil.getImageName(imgUrl)
                    setImageFill(imgBytes, msShape, ImportUtils.getNormalizedImageName(imgUrl))
                }

                ConversionConstants.SHAPE.FILLTYPE.NONE == fillType -> {
                    msShape.filled = MSTrueFalse.f
                }

                ConversionConstants.SHAPE.FILLTYPE.GRADIENT == fillType -> {
                    /**
                     * GRADIENT FILL TYPE
                     * **/
                    val gradientFill = fill.gradientFill
                    val stops = gradientFill?.stopList

                    // With no gradient stops the shape gets the same fixed fallback colour that
                    // pattern fills use, and no fill child is added.
                    if (stops == null || stops.isEmpty()) {
                        msShape.fillcolor = "#${exportUtil.convertRGBToHex("rgb(68,125,226)")}"
                        return
                    }
                    // Stops are sorted by position, so the lowest stop becomes the main fill
                    // colour and the highest becomes the secondary colour, whatever their order in
                    // the list.
                    val sortedStops = stops.sortedBy { it.position }
                    val firstStop = sortedStops.first()
                    val lastStop = sortedStops.last()

                    val color1RGB = firstStop.color?.fillColorRGB
                    val color2RGB = lastStop.color?.fillColorRGB

                    // A colour array with fewer than three components is skipped, leaving that
                    // colour unset, not failing.
                    if (color1RGB != null && color1RGB.size >= 3) {
                        val color1Hex = exportUtil.convertRGBToHex("rgb(${color1RGB[0]},${color1RGB[1]},${color1RGB[2]})")
                        msShape.fillcolor = "#$color1Hex"
                    }

                    val msFill = getMSFill(msShape)

                    val gradType = gradientFill?.fillType?.uppercase()
                    // Radial, angular and path gradients all use the same radial VML fill type;
                    // any other value, including null, gives a linear gradient.
                    when (gradType) {
                        "RADIAL", "ANGULAR", "PATH" -> msFill.fillType = MSShapeFallBackFillValueClass.GradientRadial
                        else -> msFill.fillType = MSShapeFallBackFillValueClass.Gradient
                    }

                    if (color2RGB != null && color2RGB.size >= 3) {
                        val color2Hex = exportUtil.convertRGBToHex("rgb(${color2RGB[0]},${color2RGB[1]},${color2RGB[2]})")
                        msFill.secondaryFillColor = "#$color2Hex"
                    }

                    // The colors list is written only when there are two or more stops; it pairs
                    // each stop's position with its colour, joined by ";". Positions 0 and 1 are
                    // written as "0" and "1", and others as a fixed-point count with an "f"
                    // suffix, for example 0.5 × 65536 = 32768 gives "32768f".
                    if (stops.size >= 2) {
                        val colorsString = sortedStops.joinToString(";") { stop ->
                            val colorRgb = stop.color?.fillColorRGB
                            // A stop without a usable colour uses the fallback colour, so the list
                            // keeps one entry per stop.
                            val colorHex = if (colorRgb != null && colorRgb.size >= 3) {
                                "#${exportUtil.convertRGBToHex("rgb(${colorRgb[0]},${colorRgb[1]},${colorRgb[2]})")}"
                            } else {
                                "#${exportUtil.convertRGBToHex("rgb(68,125,226)")}"
                            }
                            val position = when {
                                stop.position == 0.0f -> "0"
                                stop.position == 1.0f -> "1"
                                else -> {
                                    val offset = (stop.position * 65536).toInt()
                                    "${offset}f"
                                }
                            }
                            "$position $colorHex"
                        }
                        msFill.colors = colorsString
                    }
                    // The angle is copied as the plain string form of the rotate value, with no
                    // unit change.
                    gradientFill?.rotate?.let { msFill.angle = it.toString() }

                    msShape.children.add(msFill)
                }

                ConversionConstants.SHAPE.FILLTYPE.PATTERN == fillType -> {
                    // Patterns are not reproduced; the shape gets a fixed solid colour in their
                    // place.
                    msShape.fillcolor = "#${exportUtil.convertRGBToHex("rgb(68,125,226)")}"
                }

                else -> {
                    msShape.fillcolor = "#${exportUtil.getColorByFill(props.fill!!)}"

                    // Zero or missing alpha adds no fill child; otherwise opacity is one minus
                    // alpha, so an alpha of 0.25 is written as "0.75".
                    if (fill.solidFill?.color?.colorTweaks?.alpha != 0.0f && fill.solidFill?.color?.colorTweaks?.alpha != null) {
                        val alphaValue = fill.solidFill!!.color!!.colorTweaks!!.alpha!!.toDouble()
                        val alphaOpacityReciprocal = 1 - alphaValue
                        val msFill = getMSFill(msShape)
                        msFill.opacity = alphaOpacityReciprocal.toString()
                        msShape.children.add(msFill)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape fill properties", e)
        }
    }


    /**
     * Decides whether the outline is drawn and, if it is, writes its colour, weight in points and
     * dash style.
     */
    fun processStrokeProps(
        props: ZWShapeProps,
        msShape: MSShape
    ) {
        try {
            val exportUtil = ExportUtil()
            /**
             * fetching properties from ZWShapeProps
             * */
            val strokeFill = props.stroke?.fill
            val strokeFillType = props.stroke?.fill?.fillType
            val strokeType = props.stroke?.type
            val strokeWidth = props.stroke?.width

            // A width of zero or less, a NaN width (since NaN > 0 is false), or a stroke or
            // stroke-fill type of "NONE" turns the outline off and returns before any colour or
            // weight is written.
            if (strokeWidth == null || !(strokeWidth > 0.0f) || strokeType == "NONE" || strokeFillType == "NONE") {
                msShape.stroked = MSTrueFalse.f
                return
            } else {
                strokeFill?.let { msShape.strokeColor = "#${exportUtil.getColorByFill(it)}" }
                msShape.strokeWeight = exportUtil.pixelToPoint(strokeWidth).toString() + "pt"
                if (strokeType != null) {
                    val strokeProps = getMSStroke(msShape)
                    // The dash style is looked up in SHAPEBORDER by stroke type; an unknown type
                    // gives null, which is then stored as the dash style.
                    strokeProps.dashStyle = ConversionConstants.SHAPEBORDER[strokeType]
                } else {
                    // With a positive width but no stroke type, colour and weight have already
                    // been written, yet the shape is still marked unstroked.
                    msShape.stroked = MSTrueFalse.f
                }

            }
        } catch (e:Exception){
            Logger.e("KMP_Export_Docx::Exception while processing shape stroke properties", e)
        }
    }


    /**
     * Watermark shapes use this path in place of a text box; it only passes the shape data on to
     * getTextPropShape.
     */
    fun handleWithTextPath(shapeData: ZWShapeData, msShape: MSShape) {
        getTextPropShape(shapeData, msShape)
    }

    /**
     * Builds a VML text box whose content holds one Word paragraph per shape paragraph and one run
     * per text portion. The text box is attached to the shape before paragraphs are added to its
     * content object.
     */
    fun handleWithTextBoxContent(
        shapeData: ZWShapeData, msShape: MSShape,
        fontMap: MutableMap<String, ByteArray>
    ) {
        try {
            var shapeTextBody = shapeData.textBody
            val textBoxChild = MSFallBackShapeTextBox()

            val content = MSShapeContent()

            textBoxChild.shapeContent = content
            msShape.children.add(textBoxChild)
            /*
            * parsing each <para>*/
            val paraList = shapeTextBody?.shapeTextParas
            val paraLen = paraList?.size
            if (paraLen != null) {
                // Each paragraph gets a new MSParaBuilder with the shared fontMap, so font data
                // collected while filling runs goes into the caller's map.
                for (para in 0..paraLen - 1) {
                    val shapePara = paraList?.get(para)
                    val paraStyle = shapePara?.style
                    val paraBuilder = MSParaBuilder(fontMap)
                    val paragraph = paraBuilder.createParagraph()

                    // Setting paragraph properties from style
                    val paraProp = MSParagraphProperty()
                    // paraProp is set on the paragraph only inside this branch, so it is attached
                    // only when the horizontal alignment is a key in SHAPEPARAALIGN.
                    if(ConversionConstants.SHAPE.SHAPEPARAALIGN.containsKey(paraStyle?.halign))
                    {
                        paraProp.msJc =  MSValue(ConversionConstants.SHAPE.SHAPEPARAALIGN.get(paraStyle?.halign))
                        paragraph.msParagraphProperty = paraProp
                    }
                    if (paraStyle?.spacing != null) {
                        if (paraStyle?.spacing?.line != null) {
                            // Line spacing is stored as a percent factor and written as that
                            // factor times 240; for example 1.5 becomes 360.0.
                            var lineSpacingInPercent: Float? = paraStyle?.spacing?.line?.percent
                            paraProp.msSpacing =
                                MSSpacing(msLine = lineSpacingInPercent?.times(240)?.toDouble())
                        }
                    }
                    if (paraStyle?.margin != null) {
                        val leftMargin: Float? = paraStyle.margin?.left
                        // An indent element is created whenever a margin object exists, but its
                        // left value is set only when the left margin is present; points are
                        // converted to twips.
                        paraProp.msInd = MSInd()
                        if (leftMargin != null) {
                            paraProp.msInd?.msLeft = exportUtil.pointToTwips(leftMargin)
                        }
                    }

                    // fetching all runs
                    val txtArray = shapePara?.portions
                    val runLen = txtArray?.size

                    /*
                    * parsing each <run> and getting text with properties*/
                    for (run in 0..(runLen ?: 0) - 1) {
                        // A null portion ends the loop for this paragraph, so later portions are
                        // dropped; a portion with null text is skipped and the loop goes on.
                        var shapeRun = txtArray?.get(run) ?: break
                        // fetching text
                        if (shapeRun?.text != null) {
                            val shapeText = shapeRun.text
                            // Run children are replaced by a new list, so the run holds only the
                            // text element added next.
                            var mswrun = MSRunBuilder().convertToMSRun()
                            mswrun.msRunChildNodes = arrayListOf()

                            /*
                            * create a new <T> with text**/
                            var t = MST(shapeText, "preserve")

                            /*
                            * add <T> element to <Run>*/
                            mswrun.msRunChildNodes?.add(t)

                            /*
                            * retrieving text properties from processed shapeRun**/
                            var shapeTextProperty = ZWConversionUtil().convertToWriterRunFormat(shapeRun, shapeData)

                            /*
                            * added property to msRun*/
                            var mswRunProp =
                                MSRunPropertyFiller().convertToMSRunProperty(shapeTextProperty, zwDefault, fontMap)
                            // Run formatting is found in two stages: the shape run is first turned
                            // into Writer run format with the shape data as context, then into
                            // Word run properties with the document defaults and fontMap.
                            mswrun.msRunProperty = mswRunProp

                            /* adding the run to paragraph*/
                            paragraph.paraChildren?.add(mswrun)
                        }

                    }
                    // The paragraph is added even when it has no runs, which keeps empty lines in
                    // the text box.
                    content.msBodyChildNodes.add(paragraph)

                }

            }
        } catch (e:Exception){
            Logger.e("KMP_Export_Docx::Exception while processing shape text box content", e)
        }
    }

    /**
     * Walks all paragraphs and portions of a watermark text body, joining all portion text into
     * txt and taking font family, size, weight and style from each portion in turn, so the last
     * portion's values are the ones left. Any missing value, including a null paragraph list,
     * throws and is caught and logged, leaving the defaults or the values read so far.
     */
    fun getTextPropShape(shapeData: ZWShapeData, msShape: MSShape) {
        var txt = ""
        var fontFamily = "Arial"
        var fontSize = 70.toDouble()
        var fontWeight = false
        var fontStyle = false
        var fontweight = "NORMAL"
        try {

            var shapeTextBody = shapeData.textBody
            /*
            * parsing each <para>*/
            val paraList = shapeTextBody?.shapeTextParas
            val paraLen = paraList?.size
            for (para in 0..(paraLen!! - 1)) {
                val shapePara = paraList?.get(para)
                val txtArray = shapePara?.portions
                if (txtArray != null) {
                    val runLen = txtArray?.size
                    /*
                    * parsing each <run> and getting text with proprties*/
                    for (run in 0..(runLen!! - 1)) {
                        // A null portion ends the loop for the current paragraph only; the next
                        // paragraph is still read.
                        var shapeRun = txtArray?.get(run) ?: break


                        txt += shapeRun.text
                        fontSize = shapeRun.props?.size!!.toDouble()
                        fontFamily = shapeRun.props!!.font?.fontFamily?.name!!
                        fontweight = shapeRun.props!!.fontweight!!
                        if (shapeRun.props?.fill != null) {
                        }
                        fontWeight = shapeRun.props?.bold!!
                        fontStyle = shapeRun.props?.italic!!


                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing shape text properties", e)
        } finally {
            // The finally block runs after a failure too, so a "bold" font weight read before the
            // exception still sets fontWeight.
            if (fontweight == "bold") {
                fontWeight = true
            }

        }
    }


    /**
     * To specify how shape interacts with text around it
     * **/
    fun setWrapType(wrapType: String, msShape: MSShape) {
        // Only a square wrap adds a wrap child element; front and behind are written as square
        // wrap style with a positive or negative z-index to put the shape over or under the text.
        if (ConversionConstants.SHAPE.WRAPTYPE.SQUARE == wrapType) {
            var msShapeWrap = MSFallBackShapeWrapProps(MSFallBackShapeWrapTypeValueClass.Square)
            msShape.children.add(msShapeWrap)
        } else if (ConversionConstants.SHAPE.WRAPTYPE.FRONT == wrapType) {
            exportUtil.addStyle("mso-wrap-style", "square", msShape)
            exportUtil.addStyle("z-index", "251659264", msShape)
        } else if (ConversionConstants.SHAPE.WRAPTYPE.BEHIND == wrapType) {
            exportUtil.addStyle("mso-wrap-style", "square", msShape)
            exportUtil.addStyle("z-index", "-251657216", msShape)
        }
        // Every wrap value other than the literal "inline", including ones that match no branch
        // above, makes the shape absolutely positioned.
        if (wrapType != "inline") {
            exportUtil.addStyle("position", "absolute", msShape)
        }
    }

    /**
     * Adds an image relationship and the image bytes to the export, then points a frame-type fill
     * at that relationship. The relation id is read before the new relationship is added, so it
     * must be taken from the same list that is then extended.
     */
    fun setImageFill(imgBytes: ByteArray, msShape: MSShape, imgUrl: String? = null) {
        val relID = getLatestRID(relationship)
        // The stored image name is the part after the last "/"; for example "media/pic.png"
        // becomes "pic.png". A null URL makes the later !! throw after the relationship has
        // already been added.
        val imageName = imgUrl?.substringAfterLast("/")
        val relationship = MSRelationship(
            relID,
            imgUrl,
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
        )

        relationship.let { this.relationship.msRelationship.add(it) }
        imgBytes.let { mswDoc.appendImage(imageName!!, it) }

        val msFill = getMSFill(msShape)
        msFill.relationId = relID
        msFill.fillTitle = ""
        msFill.rotate = MSTrueFalse.True
        msFill.fillType = MSShapeFallBackFillValueClass.Frame

        msShape.children.add(msFill)
    }

    // Returns the last fill child of the shape, or a new fill that is not yet added to it
    fun getMSFill(msShape: MSShape): MSFallBackShapeFillProps {
        lateinit var msFill: MSFallBackShapeFillProps
        if (!msShape.children.contains(MSFallBackShapeFillProps()))
            msFill = MSFallBackShapeFillProps()
        else {
            for(element in msShape.children){
                if(element is MSFallBackShapeFillProps){
                    msFill = element
                }
            }
        }
        return msFill
    }

    /**
     * Returns the first stroke child of the shape, adding one if there is none, so
     * processStrokeProps and the arrow settings in fillProps all edit the same stroke element.
     */
    fun getMSStroke(msShape:MSShape): MSFallBackShapeStrokeProps {
        var strokeProps = msShape.children
            .filterIsInstance<MSFallBackShapeStrokeProps>()
            .firstOrNull()

        if (strokeProps == null) {
            strokeProps = MSFallBackShapeStrokeProps()
            msShape.children.add(strokeProps)
        }

        return strokeProps
    }


}
