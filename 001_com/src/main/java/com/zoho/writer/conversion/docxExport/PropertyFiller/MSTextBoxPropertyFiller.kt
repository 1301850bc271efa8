/*
 * Turns a Writer text box style into the properties of a fallback (VML-style) shape for DOCX
 * export, mostly by adding semicolon-separated CSS-like entries to MSShape.style and child nodes
 * to MSShape.children. fillProps is the main path: it fixes the shape identity, adds the text box
 * child, writes borders, fill, size, wrap distances, position, wrap type, insets and a background
 * image, then exports the sections that belong to the text box as its content. The size and
 * position helpers are overloaded for ZWShapeStyle as well, and every helper appends to
 * msShape.style, so the style must hold a string before they run. Most steps catch and log their
 * own exceptions, so a bad value drops only the part being written and the export goes on.
 * convertToMSWMProperty is a separate path that builds a whole style string in one pass for the
 * watermark case.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSConstant.WATERMARK
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSTextBoxBuilder
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.mswModel.word.MSColor
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeLock
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapTypeValueClass
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSShapeContent
import com.zoho.writer.conversion.mswModel.word.MSShapeFallBackFillValueClass
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ImportUtils
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * Holds the document defaults, which are used to resolve border colours, and one shared ExportUtil
 * for unit conversions.
 */
class MSTextBoxPropertyFiller(zwDefaults: ZWDefaults) {
    var defaults = zwDefaults
    var exportUtil: ExportUtil = ExportUtil()

    /**
     * Builds the watermark shape's style in a local string and assigns it to msShape.style once,
     * after the try block. If a step throws, the error is logged and the entries gathered before
     * the failure are still stored.
     */
    fun convertToMSWMProperty(zwTextBoxStyle: ZWTextBoxStyle, msShape: MSShape) {
        var style = ""            //collects style Properties
        try {

            //ht
            val height = zwTextBoxStyle.ht
            // The value is divided by 1.33 and truncated, so a height of 200 gives (200 /
            // 1.33).toInt() = 150 and writes "height:150pt;".
            val msHeight = "height:" + (height / 1.33).toInt() + "pt;"
            style += msHeight

            //wid
            val width = zwTextBoxStyle.wid
            val msWidth = "width:" + (width / 1.33).toInt() + "pt;"
            style += msWidth

            //rotation
            val rotation = zwTextBoxStyle.rotation
            if (rotation != null) {
                val msRotation = "rotation:$rotation;"
                style += msRotation
            }

            val msPosition = "position:absolute;"
            style += msPosition

            // A fixed z-index is written whatever wrap type the style has.
            val z_index = "z-index:-251654144;"
            style += z_index

            //wrapcoords
            val wrap_coords = WATERMARK.TEXTWATERMARK.WRAPCOORDS
            // The wrap coordinates come from the text watermark constant, not from the text box
            // style.
            msShape.wrapCoordinates = wrap_coords

            //stroked
            msShape.stroked = MSTrueFalse.False

            //margin-left,margin-top,mso-wrap-edited,mso-width-percent,mso-height-percent
            style += "margin-left:0;margin-top:0;mso-wrap-edited:f;mso-width-percent:0;mso-height-percent:0;"

            //horizontal and vertical position
            zwTextBoxStyle.positionH?.let {
                // Both the alignment and the reference frame are copied as they stand, with no
                // mapping through getPosH or getPosV, unlike setHorizontalPosition.
                val msPosHori = "mso-position-horizontal:" + it.alignVal + ";"
                style += msPosHori

                val msPosHoriRelative ="mso-position-horizontal-relative:" + it.from + ";"
                style += msPosHoriRelative
            }
            zwTextBoxStyle.positionV?.let {
                val msPosVert = "mso-position-vertical:" + it.alignVal + ";"
                style += msPosVert

                val msPosVertRelative = "mso-position-vertical-relative:" + it.from + ";"
                style += msPosVertRelative
            }

            //opacity
            zwTextBoxStyle.op?.let { opacity ->
                // The opacity is mapped to the opacity value written on the fill child.
                val exportUtil = ExportUtil()
                val msFill = MSFallBackShapeFillProps(opacity = exportUtil.convertToMSOpacity(opacity))
                msShape.children.add(msFill)
            }

        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing watermark properties"}
        }

        msShape.style = style
    }

    /**
     * Callers must pass the section tree, the relationship list and the package file, because the
     * background image and the text box content are written into them as side effects. Steps run
     * in a fixed order: identity and text box child first, then borders, then style entries reset
     * and rebuilt, then the image and the content. Any exception after the border step ends the
     * remaining steps and is logged.
     */
    suspend fun fillProps(zwTextBoxStyle: ZWTextBoxStyle, msShape:MSShape, docxExport: DocxExport, zDocBeanUtil: ZDocBeanUtil, msRelationships: MSRelationships, msWordDocxFile : MSWDocumentDocxFile) {

        // Every text box gets the same id, shape type reference and spid strings.
        msShape.id = "text box"
        msShape.type = "#_x0000_t202"
        msShape.spid = "_x0000_s1026"
        val msTextBox = MSFallBackShapeTextBox()
        msShape.children.add(msTextBox)

        // The inset is cleared so that the first addInset call starts from the all-zero default.
        msTextBox.inset = null

        // Borders are handled before the style is reset. This is harmless because
        // processBorderProps sets only stroke fields and children, not style.
        processBorderProps(msShape,zwTextBoxStyle)

        try {
            // Resets the style so the helpers below can append with +=. Anything appended to style
            // before this line would be lost.
            msShape.style = ""      //collects style Properties

            //bgc
            if(zwTextBoxStyle.bgc==null){
                // A missing colour and the literal "none" both mark the shape unfilled. Any other
                // value is turned from RGB into a hex fill colour with a leading "#".
                msShape.filled = MSTrueFalse.False
            }
            zwTextBoxStyle.bgc?.let {
                if(it=="none"){
                    msShape.filled = MSTrueFalse.False
                }
                else {
                    val msFillColor = "#" + exportUtil.convertRGBToHex(it)
                    msShape.fillcolor = msFillColor
                }
            }

            //wid
            val width = zwTextBoxStyle.wid
            setDrawingObjectWidth(msShape, zwTextBoxStyle)

            //ht
            val height = zwTextBoxStyle.ht
            setDrawingObjectHeight(msShape, zwTextBoxStyle)

            //mb
            zwTextBoxStyle.mb?.let {
                // Outer margins become wrap distances in points. Each is written only when its
                // margin is set, so an unset margin leaves the consumer's default.
                val marginBottomValue =
                    (exportUtil.toPoint(it))
                msShape.style += "mso-wrap-distance-bottom:" + marginBottomValue  + "pt;"
            }
            //mt
            zwTextBoxStyle.mt?.let{
                val marginTopValue =
                    (exportUtil.toPoint(it))
                msShape.style += "mso-wrap-distance-top:" + marginTopValue + "pt;"
            }
            //mr
            zwTextBoxStyle.mr?.let{
                val marginRightValue =
                    (exportUtil.toPoint(it))
                msShape.style += "mso-wrap-distance-right:" + marginRightValue + "pt;"
            }
            //ml
            zwTextBoxStyle.ml?.let{
                val marginLeftValue =
                    (exportUtil.toPoint(it))
                msShape.style += "mso-wrap-distance-left:" + marginLeftValue + "pt;"
            }

            //horizontal and vertical position
            zwTextBoxStyle.positionH?.let {
                // Called only when positionH is present; the helper itself still reads positionH
                // from the style.
                setHorizontalPosition(msShape,zwTextBoxStyle)
            }

            zwTextBoxStyle.positionV?.let {
                setVerticalPosition(msShape,zwTextBoxStyle)
            }

            //opacity
            zwTextBoxStyle.op?.let { opacity ->
                val exportUtil = ExportUtil()
                val msFill = MSFallBackShapeFillProps(opacity = exportUtil.convertToMSOpacity(opacity))
                msShape.children.add(msFill)
            }

            //rotation
            zwTextBoxStyle.rotation?.let {
                val msRotation = "rotation:$it;"
                msShape.style += msRotation
            }

            //verticalAlign
            zwTextBoxStyle.verticalAlign?.let {
                // The enum constant's name is written directly as the text anchor value.
                val verticalAlign = "v-text-anchor:" + it.name + ";"
                msShape.style += verticalAlign
            }

            // wrapType
            zwTextBoxStyle.wrapType?.let {
                // The square wrap type is written as a wrap child element. The behind type and
                // every other wrap type are written as style entries with fixed z-index values,
                // negative for behind and positive for the rest. Every branch then appends the
                // absolute positioning entry.
                if (it == ZWWrapType.square)
                    msShape.children.add(MSFallBackShapeWrapProps(MSFallBackShapeWrapTypeValueClass.Square))
                else if (it == ZWWrapType.behind){
                    msShape.style += "mso-wrap-style:square;"
                    msShape.style += "z-index:-251657216;"
                }
                else {
                    msShape.style += "mso-wrap-style:square;"
                    msShape.style += "z-index:251659264;"
                }
                msShape.style += "position:absolute"
            }

            // The lock is inserted at index 0 so it comes before every child added earlier. A
            // value of 1 writes t and any other value writes f.
            zwTextBoxStyle.lockAspectRatio?.apply {
                val lock = this;
                msShape.children.add(
                    0,
                    MSFallBackShapeLock(null, if (lock == 1) MSTrueFalse.t else MSTrueFalse.f)
                );
            }

            //inset
            zwTextBoxStyle.paddingLeft?.let { addInset(msTextBox,"left","${exportUtil.pointToMillimeter(exportUtil.toPoint(it))}mm") }
            // Each padding is converted to points and then to millimetres, and addInset merges it
            // into the four-part inset string. A padding that is not set keeps its "0mm" default.
            zwTextBoxStyle.paddingTop?.let { addInset(msTextBox,"top","${exportUtil.pointToMillimeter(exportUtil.toPoint(it))}mm") }
            zwTextBoxStyle.paddingRight?.let { addInset(msTextBox,"right","${exportUtil.pointToMillimeter(exportUtil.toPoint(it))}mm") }
            zwTextBoxStyle.paddingBottom?.let { addInset(msTextBox,"bottom","${exportUtil.pointToMillimeter(exportUtil.toPoint(it))}mm") }

            //bgimg
            zwTextBoxStyle.bgimg?.let {
                // Runs in place, so the image file, relationship and frame fill are added before
                // fillProps continues. Exceptions thrown inside it are caught by the surrounding try.
                run {
                    // An empty image name adds nothing. Otherwise the name is normalized, given
                    // the next free relationship id, and registered as an image relationship whose
                    // target is the normalized path.
                    if (it.isNotEmpty()) {
                        var bgImg = it;
                        val imgByteArray = zDocBeanUtil.getImageByName(it)
                        bgImg = ImportUtils.getNormalizedImageName(bgImg);
                        val latestMSRelationShipId = getLatestRID(msRelationships)
                        val imageName =
                            bgImg.substring(bgImg.lastIndexOf("/") + 1)
                        val type =
                            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
                        val imageRelationShip =
                            MSRelationship(latestMSRelationShipId, bgImg, type)
                        // Image bytes are appended only when the bean lookup finds them, but the
                        // relationship and the frame fill are added either way.
                        imgByteArray?.let { img ->
                            msWordDocxFile.appendImage(imageName, img)
                        }
                        msRelationships.msRelationship.add(imageRelationShip)
                        setImageFill(msShape, latestMSRelationShipId)
                    }
                }
            }

            // To process children
            processTextBoxChildren(zwTextBoxStyle.id, docxExport, msTextBox, msRelationships)


        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing textbox properties"}
        }


    }

    /**
     * Keeps the inset as "left,top,right,bottom" and replaces one part. If an inset already exists
     * it must split into at least four parts, or the index lookups throw. Example: starting from
     * null, addInset(..., "left", "2mm") gives "2mm,0mm,0mm,0mm"; a later "top" of "1mm" gives
     * "2mm,1mm,0mm,0mm".
     */
    fun addInset(msTextBox:MSFallBackShapeTextBox, key:String, value:String){
        var inset = msTextBox.inset
        val valuesMap = hashMapOf(
            "left" to "0mm",
            "top" to "0mm",
            "right" to "0mm",
            "bottom" to "0mm"
        )
        inset?.let{
            val values = it.split(",")
            valuesMap["left"] = values[0]
            valuesMap["top"] = values[1]
            valuesMap["right"] = values[2]
            valuesMap["bottom"] = values[3]
        }
        valuesMap[key] = value
        msTextBox.inset = valuesMap["left"]+","+valuesMap["top"]+","+valuesMap["right"]+","+valuesMap["bottom"]
    }

    /**
     * Only the top border is read and it stands for the whole outline. A missing border or a width
     * of 0 or less turns the stroke off. A null width or colour throws at !!, which is caught and
     * logged, leaving the stroke fields as they were before the call.
     */
    fun processBorderProps(msShape: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        val borders = zwTextBoxStyle.borders
        try {
            //border-top
            borders?.borderTop?.let {
                //border-top width
                val width = exportUtil.toPoint(it.width!!)
                // The weight is the width converted to points with "pt" added, so a conversion
                // result of 1.5 writes "1.5pt".
                if (width > 0f) {
                    val msBorderWidth = "" + width + "pt"
                    msShape.strokeWeight = msBorderWidth
                    //border-top width

                    //border-top color
                    val msColor: MSColor =
                        ZWColorUtil(defaults).convertToMSColor(it.color!!)
                    // The stroke colour and dash style are set only when the colour resolves to a
                    // value. Otherwise the weight stays and no stroke child is added.
                    msColor.msVal?.let { c ->
                        val msBorderColor = "#$c"
                        msShape.strokeColor = msBorderColor
                        //border-top color

                        //border-top Style
                        val borderType = it.type
                        val msStroke = MSFallBackShapeStrokeProps()
                        // The dash style is looked up by border type and can be null when the type
                        // has no entry in the map.
                        msStroke.dashStyle = ConversionConstants.SHAPEBORDER.get(borderType)
                        msShape.children.add(msStroke)
                        //Border Style
                    }

                } else {
                    msShape.stroked = MSTrueFalse.False
                }
            } ?: run {
                msShape.stroked = MSTrueFalse.False
            }
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Export_Docx::Exception while processing textbox border properties" }
        }
    }

    /**
     * A "%" unit is written as a percentage scaled by ten, so 50 becomes round(50 / 100.0 * 1000)
     * = 500. Any other unit is treated as pixels and written in points.
     */
    fun setDrawingObjectWidth(msShape: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            var width = zwTextBoxStyle.wid
            val widUnits = zwTextBoxStyle.wid_un
            if (widUnits == "%") {
                msShape.style += "mso-width-percent:" + round(
                    width / 100.0 * 1000
                ) + ";"
            } else {
                width = exportUtil.pixelToPoint(width)
                msShape.style += "width:$width" + "pt;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing drawing object width"}
        }
    }

    /**
     * Same conversion as the text box overload, reading the width and its unit from a shape style.
     */
    fun setDrawingObjectWidth(msShape: MSShape, zwShapeStyle: ZWShapeStyle) {
        try {
            var width = zwShapeStyle.wid
            val widUnits = zwShapeStyle.wid_un
            if (widUnits == "%") {
                msShape.style += "mso-width-percent:" + round(
                    width / 100.0 * 1000
                ) + ";"
            } else {
                width = exportUtil.pixelToPoint(width)
                msShape.style += "width:$width" + "pt;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing drawing object width"}
        }
    }

    /**
     * Height uses the same rule as width: for a "%" unit, 25 gives round(25 / 100.0 * 1000) = 250;
     * other units are converted from pixels to points.
     */
    fun setDrawingObjectHeight(msShape: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        try {
            var height = zwTextBoxStyle.ht
            val htUnits = zwTextBoxStyle.ht_un
            if (htUnits == "%") {
                msShape.style += "mso-height-percent:" + round(
                    height / 100.0 * 1000
                ) + ";"
            } else {
                height = exportUtil.pixelToPoint(height)
                msShape.style += "height:$height" + "pt;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing drawing object height"}
        }
    }

    /**
     * Shape style overload of the height conversion, with the same percent and pixel branches.
     */
    fun setDrawingObjectHeight(msShape: MSShape, zwShapeStyle: ZWShapeStyle) {
        try {
            var height = zwShapeStyle.ht
            val htUnits = zwShapeStyle.ht_un
            if (htUnits == "%") {
                msShape.style += "mso-height-percent:" + round(
                    height / 100.0 * 1000
                ) + ";"
            } else {
                height = exportUtil.pixelToPoint(height)
                msShape.style += "height:$height" + "pt;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing drawing object height"}
        }
    }

    /**
     * Converts the padding to millimetres, builds a new text box through the builder and adds it
     * to the shape. The value is appended to that text box's inset, or becomes the inset followed
     * by a comma when none exists.
     */
    fun setPaddingBottom(paddingBottom: Float, msShape:MSShape) {
        val pb = "${exportUtil.pointToMillimeter(paddingBottom)}mm"
        if (!msShape.children.contains(MSFallBackShapeTextBox())) {
            val msTextBoxBuilder = MSTextBoxBuilder()
            val msTextBox = msTextBoxBuilder.convertToMSTextBox()
            msShape.children.add(msTextBox)
            if (msTextBox.inset != null) msTextBox.inset += pb
            else msTextBox.inset = "$pb,"
        }
    }

    /**
     * Always writes the relative-from entry first; a null positionH or null from throws there and
     * the whole call is logged and skipped. The type then picks one entry: an absolute margin in
     * points, an alignment keyword, or a left percentage scaled by ten.
     */
    fun setHorizontalPosition(msShape: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        val positionH = zwTextBoxStyle.positionH
        try {
            var  relativeFrom = positionH?.from
            setHorizontalRelativeFrom(relativeFrom,msShape)
            val type = positionH?.type
            if (type == "absolute") {
                var left = positionH?.left
                // When isMarginSubtractedOnImport holds for this wrap type and the isMarginAdded
                // flag, the left margin is added back in pixels before conversion to points, so
                // the exported offset includes it.
                if(left != null && exportUtil.isMarginSubtractedOnImport(zwTextBoxStyle.wrapType,zwTextBoxStyle.isMarginAdded)) {
                    val ml = zwTextBoxStyle.ml
                    if(ml != null) {
                        left += (exportUtil.convertToPixels(ml))
                    }
                }
                left = exportUtil.pixelToPoint(left!!)
                msShape.style += "margin-left:" + left + "pt;"
                msShape.style += "mso-position-horizontal:absolute;"
            } else if (type == "align") {
                val align = positionH?.alignVal
                msShape.style += "mso-position-horizontal:" + align + ";"
            } else if (type == "relative") {
                val value = positionH?.left
                // A relative left of 25 is written as mso-left-percent with round(25 / 100.0 *
                // 1000) = 250.
                val left = round(value!! / 100.0 * 1000)
                msShape.style += "mso-left-percent:$left;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing shape horizontal position"}
        }
    }

    /**
     * Shape overload of the horizontal position. It takes the same three branches but never adds
     * the left margin back.
     */
    fun setHorizontalPosition(msShape: MSShape, zwShapeStyle: ZWShapeStyle) {
        val positionH = zwShapeStyle.positionH
        try {
            var  relativeFrom = positionH?.from
            setHorizontalRelativeFrom(relativeFrom,msShape)
            val type = positionH?.type
            if (type == "absolute") {
                var left = positionH?.left
                left = exportUtil.pixelToPoint(left!!)
                msShape.style += "margin-left:" + left + "pt;"
                msShape.style += "mso-position-horizontal:absolute;"
            } else if (type == "align") {
                val align = positionH?.alignVal
                msShape.style += "mso-position-horizontal:" + align + ";"
            } else if (type == "relative") {
                val value = positionH?.left
                val left = round(value!! / 100.0 * 1000)
                msShape.style += "mso-left-percent:$left;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing shape horizontal position"}
        }
    }

    /**
     * Vertical counterpart of the text box overload: relative-from first, then an absolute top in
     * points, an alignment, or a top percentage scaled by ten.
     */
    fun setVerticalPosition(msShape: MSShape, zwTextBoxStyle: ZWTextBoxStyle) {
        val positionV = zwTextBoxStyle.positionV
        try {
            var relativeFrom = positionV?.from
            setVerticalRelativeFrom(relativeFrom,msShape)
            val type = positionV?.type
            if (type == "absolute") {
                var top = positionV?.top
                // Adds the top margin back in pixels under the same wrap-type and margin-flag test
                // used for the left margin.
                if(top != null && exportUtil.isMarginSubtractedOnImport(zwTextBoxStyle.wrapType,zwTextBoxStyle.isMarginAdded)) {
                    val mt = zwTextBoxStyle.mt
                    if(mt != null) {
                        top += (exportUtil.convertToPixels(mt))
                    }
                }
                top = exportUtil.pixelToPoint(top!!)
                msShape.style += "margin-top:" + top + "pt;"
                msShape.style += "mso-position-vertical:absolute;"
            } else if (type == "align") {
                val align = positionV?.alignVal
                msShape.style += "mso-position-vertical:" + align + ";"
            } else if (type == "relative") {
                val value = positionV?.top
                val top = round(value!! / 100.0 * 1000)
                msShape.style += "mso-top-percent:$top;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing shape vertical position"}
        }
    }

    /**
     * Shape overload of the vertical position; the absolute top is converted with no margin
     * adjustment.
     */
    fun setVerticalPosition(msShape: MSShape, zwShapeStyle: ZWShapeStyle) {
        val positionV = zwShapeStyle.positionV
        try {
            var relativeFrom = positionV?.from
            setVerticalRelativeFrom(relativeFrom,msShape)
            val type = positionV?.type
            if (type == "absolute") {
                var top = positionV?.top
                top = exportUtil.pixelToPoint(top!!)
                msShape.style += "margin-top:" + top + "pt;"
                msShape.style += "mso-position-vertical:absolute;"
            } else if (type == "align") {
                val align = positionV?.alignVal
                msShape.style += "mso-position-vertical:" + align + ";"
            } else if (type == "relative") {
                val value = positionV?.top
                val top = round(value!! / 100.0 * 1000)
                msShape.style += "mso-top-percent:$top;"
            }
        } catch (e: Exception) {
            Logger.e(e){"KMP_Export_Docx::Exception while processing shape vertical position"}
        }
    }

    /**
     * A null relativeFrom throws at !!. Both callers wrap this call in their try block, so the
     * throw ends the whole position step.
     */
    fun setVerticalRelativeFrom(relativeFrom:String?, msShape: MSShape){
        val value = exportUtil.getPosV(relativeFrom!!)
        msShape.style += "mso-position-vertical-relative:" + value + ";"
    }

    /**
     * Maps the reference frame through getPosH before writing it; it needs a non-null value, like
     * the vertical version.
     */
    fun setHorizontalRelativeFrom(relativeFrom:String?,msShape:MSShape){
        val value = exportUtil.getPosH(relativeFrom!!)
        msShape.style += "mso-position-horizontal-relative:" + value + ";"
    }

    /**
     * Adds a frame fill that points at the image relationship id, with an empty title and rotate
     * set to true.
     */
    fun setImageFill(msShape:MSShape, rid: String) {
        val imgFill = MSFallBackShapeFillProps()
        imgFill.fillTitle = ""
        imgFill.relationId = rid
        imgFill.rotate = MSTrueFalse.True
        imgFill.fillType = MSShapeFallBackFillValueClass.Frame
        msShape.children.add(imgFill)
    }



    /**
     * Gives the text box a new content holder and exports into it every meta section whose style
     * sid equals the text box id. The loop does not stop at the first match, so several matching
     * sections are exported in list order.
     */
    suspend fun processTextBoxChildren(
        sid : String,
        docxExport: DocxExport,
        msTextBox: MSFallBackShapeTextBox,
        msRelationships: MSRelationships
    ) {
        msTextBox.shapeContent = MSShapeContent();
        val metaList = docxExport.zwDoc.getMetaSections();
        for(zwMetaSection in metaList) {
            try {
                if(zwMetaSection.style.sid == sid){
                    // Each section gets its own try, so one failed section is logged and the rest
                    // are still exported. The cast throws if the matching meta section is not a
                    // ZWSection, and that is caught in the same way.
                    docxExport.processSectionChildren(msTextBox.shapeContent!!,zwMetaSection as ZWSection, msRelationships)
                }
            } catch (e: Exception) {
                Logger.e(e){"KMP_Export_Docx::Exception while processing textbox children"}
            }
        }
    }


}
