/*
 * Builds the DOCX drawing element for one image from a ZWImageStyle: a picture (shape properties,
 * blip fill, non-visual properties) wrapped in either an inline or an anchored drawing.
 * convertToImageProperty is the entry point; it calls the create* helpers first, then applies
 * size, opacity, margins, rotation, position, wrap, borders and crop to the objects they made. The
 * instance owns one set of model objects (extent, doc properties, picture, graphic, inline,
 * anchor) that are wired to each other when the class is built and are mutated in place on every
 * call. Reusing one filler for a second image therefore edits those same objects.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSConstant.IMAGE
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZWColorUtil
import com.zoho.writer.conversion.mswModel.word.MSAlign
import com.zoho.writer.conversion.mswModel.word.MSAlphaModFix
import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSBlip
import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSBoolean
import com.zoho.writer.conversion.mswModel.word.MSCNvPicPR
import com.zoho.writer.conversion.mswModel.word.MSDocProp
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSDrawingMLNonVisualGraphicProperty
import com.zoho.writer.conversion.mswModel.word.MSExt
import com.zoho.writer.conversion.mswModel.word.MSExtent
import com.zoho.writer.conversion.mswModel.word.MSGraphic
import com.zoho.writer.conversion.mswModel.word.MSGraphicData
import com.zoho.writer.conversion.mswModel.word.MSGraphicFrameLocks
import com.zoho.writer.conversion.mswModel.word.MSImagePosition
import com.zoho.writer.conversion.mswModel.word.MSInline
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSNvPicPR
import com.zoho.writer.conversion.mswModel.word.MSOff
import com.zoho.writer.conversion.mswModel.word.MSPBdr
import com.zoho.writer.conversion.mswModel.word.MSPic
import com.zoho.writer.conversion.mswModel.word.MSPicLocks
import com.zoho.writer.conversion.mswModel.word.MSPositionOffset
import com.zoho.writer.conversion.mswModel.word.MSPrstGeom
import com.zoho.writer.conversion.mswModel.word.MSShapeWrapTextValueClass
import com.zoho.writer.conversion.mswModel.word.MSSimplePosition
import com.zoho.writer.conversion.mswModel.word.MSSpPR
import com.zoho.writer.conversion.mswModel.word.MSSrcRect
import com.zoho.writer.conversion.mswModel.word.MSStretch
import com.zoho.writer.conversion.mswModel.word.MSVal
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MSWrapSquare
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSImagePropertyFiller(zwBody: ZWDefaults) {


    /**
     * One extent object shared by msInline and msAnchor, so the size written in
     * convertToImageProperty reaches whichever of the two is returned.
     */
    var msExtent= MSExtent(null, null)
    /**
     * Shared with the drawing child as its docPr; createMSNvPicPr copies its id and name into the
     * picture's cNvPr.
     */
    var msDocProp=MSDocProp(
        msId = 0u,
        msName = "Avi"
    )
    var msBlip= MSBlip(null, null)

    var zwColorUtil = ZWColorUtil(zwBody)

    /**
     * The same MSPic is held by msGraphicData, so filling its fields later also fills the graphic
     * attached to the drawing child.
     */
    var msPic = MSPic()
    var msGraphicData = MSGraphicData(
        msPic = msPic,
        msUri = "http://schemas.openxmlformats.org/drawingml/2006/picture"
    )
    var msGraphic= MSGraphic(msGraphicData)
    var msSpPR = MSSpPR()

    /**
     * Inline container, used when the style has no wrap type; its four distance values start at
     * zero.
     */
    var msInline= MSInline(msExtent, null, null, null, null, 0L, 0L, 0L, 0L, null)
    /**
     * Anchored container, used when the style has a wrap type; position, wrap and behind-document
     * settings are written only to this object.
     */
    var msAnchor= MSAnchor(MSSimplePosition(), null, null, msExtent, null, msDocProp = null, msGraphic = null)

    /**
     * Assigned on each convertToImageProperty call to either msAnchor or msInline; reading it
     * before the first call throws.
     */
    lateinit var msDrawingChild: MSDrawingChild

    /**
     * Last height and width in EMU, kept after convertToImageProperty computes them.
     */
    var cy: Long? = null
    var cx: Long? = null

    var exportUtil = ExportUtil()


    /**
     * Converts image style to image property
     *
     * @param zwImageStyle
     * @param latestMSRelationshipID
     * @return
     */
    fun convertToImageProperty(zwImageStyle: ZWImageStyle, latestMSRelationshipID: String): MSDrawingChild {

        // Must come first, because the size step below writes into the xfrm that this call
        // creates.
        msSpPR = createMSSPr()
        val msBlipFill = createMSBlipFill(latestMSRelationshipID)
        val msNvPicPR = createMSNvPicPr()

        msPic.msSpPR = msSpPR
        msPic.msBlipFill = msBlipFill
        msPic.msNvPicPR = msNvPicPR

        //Setting GraphicFrameLocks based on zwImageStyle.wrapType
        if (zwImageStyle.wrapType != null) {
            // Lock value 1 or 0 gives a locks element; any other value, including null, stores
            // null and no locks are written.
            msAnchor.msNonVisualGraphicProperty = createGraphicFrameLocks(zwImageStyle.lockAspectRatio)

            msDrawingChild = msAnchor

        } else {
            msInline.msNonVisualGraphicProperty = createGraphicFrameLocks(zwImageStyle.lockAspectRatio)
            msDrawingChild = msInline
        }

        if (zwImageStyle.type == "chart") {
        }

        msDrawingChild.msDocProp = msDocProp

        msDrawingChild.msExtent = msExtent
        msDrawingChild.msGraphic = msGraphic
        // One MSExt receives both cy and cx and is assigned to the shape's xfrm, so the xfrm size
        // matches the drawing extent.
        val msExt = MSExt()

        // An exception in any step below skips all the steps after it; the drawing child is still
        // returned with whatever was set up to that point.
        try {
            // Set height and width
            msExtent.msHt = zwImageStyle.ht.let {
                cy = exportUtil.pixelToEMU(it)
                msExt.msCy = cy // Set to MSSpPR as well
                // msXfrm is never null here because createMSSPr always sets it.
                msSpPR.msXfrm?.msExt = msExt
                cy
            }




            msExtent.msWid = zwImageStyle.wid.let {
                cx = exportUtil.pixelToEMU(it)
                msExt.msCx = cx // Set to MSSpPR as well
                msSpPR.msXfrm?.msExt = msExt
                cx
            }

            zwImageStyle.alt?.let { msDocProp.msDescr=it }

            // Apply opacity
            zwImageStyle.op?.let {
                // Opacity is multiplied by IMAGE.OPACITY_SCALING_FACTOR and truncated to Int
                // before being stored as the alpha modulation.
                val msAlphaModFix = MSAlphaModFix((it * IMAGE.OPACITY_SCALING_FACTOR).toInt())
                msBlipFill.msBlip?.blipChildNodes = msAlphaModFix
            }

            // Set margin distances
            zwImageStyle.mb?.let {
                // Margin values go through toPoint, are truncated to Long, and are then converted
                // by pointToEnum into the drawing's distance from the surrounding text.
                msDrawingChild.msDistB = exportUtil.pointToEnum(exportUtil.toPoint(it).toLong())
            }

            zwImageStyle.ml?.let {
                msDrawingChild.msDistL = exportUtil.pointToEnum(exportUtil.toPoint(it).toLong())
            }

            zwImageStyle.mr?.let {
                msDrawingChild.msDistR = exportUtil.pointToEnum(exportUtil.toPoint(it).toLong())
            }

            zwImageStyle.mt?.let {
                msDrawingChild.msDistT = exportUtil.pointToEnum(exportUtil.toPoint(it).toLong())
            }


            zwImageStyle.rotation?.let {
                msPic.msSpPR?.msXfrm?.rotate = exportUtil.degreeToRotation(it)
            }


            //Setting position for msAnchor
            zwImageStyle.positionV?.let { posV -> (msDrawingChild as? MSAnchor)?.let { setVerticalPosition(it, posV, zwImageStyle) } }
            zwImageStyle.positionH?.let { posH -> (msDrawingChild as? MSAnchor)?.let { setHorizontalPosition(it, posH, zwImageStyle) } }
            // The plain cast holds because a non-null wrapType already made msDrawingChild the
            // anchor.
            zwImageStyle.wrapType?.let { setWrapType(msDrawingChild as MSAnchor, it) }

            //Setting borders
            zwImageStyle.borders?.let { setBorders(it.borderTop!!, msPic) }

            //Setting crop rect
            zwImageStyle.cropRect?.let {
                setCropRect(it,msBlipFill,msNvPicPR)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing image properties", e)
        }

        return msDrawingChild
    }

    /**
     * Set cropRect
     *
     * @param zwCropRect
     */
    fun setCropRect(zwCropRect: ZWCropRect,msBlipFill: MSBlipFill,msNvPicPR:MSNvPicPR) {
        // Null when the picture has no cNvPicPr, in which case the lock flag changes below are
        // skipped.
        val msPicLocks=msNvPicPR.msCNvPicPR?.msPicLocks
        try {
            zwCropRect.cropLeft?.let {
                // The crop value is truncated to an integer before scaling, so a toFloat result of
                // 12.7 becomes 12 and is stored as 12000.
                val newVal = exportUtil.toFloat(it).toInt()*1000
                // Each edge creates the source rect only if no earlier edge made one, so all four
                // edges end up in a single rect.
                if(msBlipFill.msSrcRect==null){
                    msBlipFill.msSrcRect = MSSrcRect()
                    msBlipFill.msSrcRect!!.l=newVal
                    // Only a left crop replaces the stretch with a new MSStretch and sets the
                    // xsi:nil flag on the picture locks; the other edges change only the rect.
                    msBlipFill.msStretch = MSStretch(null, true)
                    msPicLocks?.msXsiNil = true
                }else{
                    msBlipFill.msSrcRect!!.l=newVal
                    msBlipFill.msStretch = MSStretch(null, true)
                    msPicLocks?.msXsiNil = true
                }

            }

            zwCropRect.cropRight?.let {
                val newVal = exportUtil.toFloat(it).toInt()*1000
                if(msBlipFill.msSrcRect==null){
                    msBlipFill.msSrcRect = MSSrcRect()
                    msBlipFill.msSrcRect!!.r=newVal
                }else{
                    msBlipFill.msSrcRect!!.r=newVal
                }




            }

            zwCropRect.cropBottom?.let {
                val newVal = exportUtil.toFloat(it).toInt()*1000
                if(msBlipFill.msSrcRect==null){
                    msBlipFill.msSrcRect = MSSrcRect()
                    msBlipFill.msSrcRect!!.b=newVal
                }else{
                    msBlipFill.msSrcRect!!.b=newVal
                }

            }

            zwCropRect.cropTop?.let {
                val newVal = exportUtil.toFloat(it).toInt()*1000
                if(msBlipFill.msSrcRect==null){
                    msBlipFill.msSrcRect = MSSrcRect()
                    msBlipFill.msSrcRect!!.t=newVal
                }else{
                    msBlipFill.msSrcRect!!.t=newVal
                }
            }


        }catch (e: Exception){
            // The exception itself is not passed to the logger, and edges already written stay
            // set.
            Logger.e("Exception while processing crop rect")
        }

    }

    /**
     * Converts image style to shape property
     *
     * @param zwImageStyle
     * @return MSSpPR
     */
    fun convertToSpProperty(zwImageStyle: ZWImageStyle): MSSpPR {
        // Works independently of the instance's shared objects and returns a new shape-properties
        // object holding only rotation.
        val msSpr = MSSpPR()

        //setting rotation(MSXfrm)
        zwImageStyle.rotation?.let {
            // Rotation is multiplied by 60000, so a value of 90 becomes 5400000; the offset is
            // left at its default and no size is set.
            msSpr.msXfrm = MSXfrm(
                rotate = (it * 60000),
                msOff = MSOff(),
                msExt =null
            )
        }
        return msSpr
    }

    /**
     * Create MSSPr
     *
     * @return MSSpPR
     */
    fun createMSSPr(): MSSpPR {
        // Replaces the msSpPR field as well as returning it, and convertToImageProperty assigns
        // the same object again.
        msSpPR = MSSpPR()
        // The zero offset and zero extent are placeholders; the size step in
        // convertToImageProperty replaces the extent.
        val msOff = MSOff(0L, 0L)
        val msExt = MSExt(0L, 0L)
        val msXfrm = MSXfrm(msOff = msOff, msExt = msExt)
        val msPrstGeom = MSPrstGeom().apply {
            msPrst = "rect"
        }

        msSpPR.msXfrm = msXfrm
        msSpPR.msPrstGeom = msPrstGeom
        return msSpPR
    }

    /**
     * Create MSBlipFill
     *
     * @param latestMSRelationshipID
     * @return MSBlipFill
     */
    fun createMSBlipFill(latestMSRelationshipID: String): MSBlipFill {
        // The blip refers to the image part through the relationship id passed in by the caller.
        val msBlip = MSBlip(msEmbed = latestMSRelationshipID)
        // An empty fill rect under stretch makes the image fill the whole shape unless cropping
        // later changes the stretch.
        val msFillRect = MSPBdr()

        val msStretch = MSStretch(msFillRect = msFillRect)
        return MSBlipFill(msBlip = msBlip, msStretch = msStretch)
    }

    /**
     * Creates MSNvPicPr
     *
     * @return MSNvPicPR
     */
    fun createMSNvPicPr(): MSNvPicPR {
        val msNvPicPR = MSNvPicPR()
        // Copies only the id and name; the alt-text description set later on msDocProp is not
        // carried into this object.
        val mscNvPR = MSDocProp(msId = msDocProp.msId, msName = msDocProp.msName)
        val mscNvPicPR = MSCNvPicPR(msPicLocks = MSPicLocks(null))

        msNvPicPR.msCNvMSPR = mscNvPR
        msNvPicPR.msCNvPicPR = mscNvPicPR

        return msNvPicPR
    }

    fun createGraphicFrameLocks(lockAspectRatio: Int?): MSDrawingMLNonVisualGraphicProperty? {
        val msGraphicFrameLocks: MSGraphicFrameLocks

        // Maps 1 to a true aspect-ratio lock and 0 to false; any other value returns null, so no
        // locks element is written.
        when (lockAspectRatio) {
            1 -> msGraphicFrameLocks = MSGraphicFrameLocks(null, null, null, null, MSBoolean.TRUE)
            0 -> msGraphicFrameLocks = MSGraphicFrameLocks(null, null, null, null, MSBoolean.FALSE)
            else -> return null
        }

        return MSDrawingMLNonVisualGraphicProperty(msGraphicFrameLocks)
    }

    /**
     * This method sets horizontal position for image
     *
     * @param msAnchor
     * @param zwPositionH
     * @param zwImageStyle
     */
    fun setHorizontalPosition(
        msAnchor: MSAnchor,
        zwPositionH: ZWPositionH,
        zwImageStyle: ZWImageStyle,
    ) {
        // Unmapped 'from' values give a null relativeFrom, which is passed through unchanged in
        // the absolute and align cases.
        val relativeFrom = ConversionConstants.IMAGE_POSITIONH_MAP[zwPositionH.from]

        try {
            when {
                zwPositionH.type == "absolute" -> {
                    var left = zwPositionH.left

                    // Add the left margin back if it was subtracted on import
                    if (left != null && exportUtil.isMarginSubtractedOnImport(zwImageStyle.wrapType, zwImageStyle.isMarginAdded)) {
                        zwImageStyle.ml?.let {
                            left = left?.plus(exportUtil.convertToPixels(it))
                        }
                    }
                    // A null left throws here; the catch logs it and msPositionH stays unset.
                    // Otherwise pixels go to points, then to EMU, and the result is truncated to
                    // Int.
                    left = exportUtil.pixelToPoint(left!!)
                    val msHorizontalPositionOffset = exportUtil.pointToEmu(left).toInt()

                    msAnchor.msPositionH =MSImagePosition(
                        relativeFrom = relativeFrom,
                        msPositionOffset = MSPositionOffset(msHorizontalPositionOffset)
                    )
                }
                zwPositionH.type == "align" -> {
                    // A null alignVal throws and is logged the same way.
                    val msHorizontalAlign = zwPositionH.alignVal!!
                    msAnchor.msPositionH = MSImagePosition(relativeFrom, msAlign = MSAlign(msHorizontalAlign))

                }
                zwPositionH.type == "relative" -> {
                    // Relative positioning ignores the mapped relativeFrom and always writes a
                    // zero offset from the column.
                    val msHorizontalPositionOffset = exportUtil.pixelToPoint(0f).toInt()
                    msAnchor.msPositionH = MSImagePosition("column", msPositionOffset = MSPositionOffset(msHorizontalPositionOffset))

                }
            }

        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while setting horizontal position for image", e)
        }
    }

    /**
     * This method is used to set vertical position to the shape(image)
     *
     * @param msAnchor
     * @param zwPositionV
     * @param zwImageStyle
     */
    fun setVerticalPosition(msAnchor: MSAnchor, zwPositionV: ZWPositionV, zwImageStyle: ZWImageStyle) {
        // Same scheme as setHorizontalPosition, but applied to the top offset and the top margin.
        val relativeFrom = ConversionConstants.IMAGE_POSITIONV_MAP[zwPositionV.from]

        try {
            when {
                zwPositionV.type == "absolute" -> {
                    var top = zwPositionV.top

                    // Adds the top margin back only when isMarginSubtractedOnImport reports that
                    // import removed it for this wrap type.
                    if (top != null && exportUtil.isMarginSubtractedOnImport(zwImageStyle.wrapType, zwImageStyle.isMarginAdded)) {
                        zwImageStyle.mt?.let {
                            top = top?.plus(exportUtil.convertToPixels(it))
                        }
                    }
                    // A null top throws and is logged by the catch, leaving msPositionV unset.
                    top = exportUtil.pixelToPoint(top!!)
                    val msVerticalPositionOffset = exportUtil.pointToEmu(top).toInt()

                    msAnchor.msPositionV = MSImagePosition(
                        relativeFrom = relativeFrom,
                        msPositionOffset = MSPositionOffset(msVerticalPositionOffset)
                    )
                }
                zwPositionV.type == "align" -> {
                    val msVerticalAlign = zwPositionV.alignVal!!
                    msAnchor.msPositionV = MSImagePosition(relativeFrom, msAlign = MSAlign(msVerticalAlign))

                }
                zwPositionV.type == "relative" -> {
                    // Relative vertical positioning always writes a zero offset from the
                    // paragraph.
                    val msVerticalPositionOffset = exportUtil.pixelToPoint(0f).toInt()
                    msAnchor.msPositionV = MSImagePosition("paragraph", msPositionOffset = MSPositionOffset(msVerticalPositionOffset))

                }


            }


        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while setting vertical position for image", e)
        }
    }

    /**
     * Sets wrap type for image.
     *
     * @param msAnchor
     * @param wrapType
     */
    fun setWrapType(msAnchor: MSAnchor, wrapType: ZWWrapType) {

        // Square wrapping lets text flow on both sides. Behind adds no wrapping and sets
        // behindDoc. Every other wrap type also gets no-wrap, but without behindDoc.
        if (wrapType == ZWWrapType.square) {
            msAnchor.msWrapSquare = MSWrapSquare(MSShapeWrapTextValueClass(MSShapeWrapTextValueClass.BothSides.value))

        }else if (wrapType == ZWWrapType.behind) {
            msAnchor.msWrapNone = MSValue()
            msAnchor.behindDoc = "true"
        } else  {
                msAnchor.msWrapNone = MSValue()
        }
    }

    /**
     * Setting all available borders.As perceived ZW supports only all border.
     *
     * @param zwBorderValue
     * @param msPic
     */
    fun setBorders(zwBorderValue: ZWBorderValue, msPic: MSPic) {
        try {
            // Missing width or color throws and is logged, so in that case no line is added.
            val borderWidth = exportUtil.toPoint(zwBorderValue.width!!)
            val borderColor = exportUtil.removeZW(zwBorderValue.color!!)
            val borderType = zwBorderValue.type

            // A width that is zero or less after conversion to points leaves the picture with no
            // outline at all.
            if (borderWidth > 0) {
                // The width must be set first: it installs a new MSLn, and the color and dash
                // calls then add to that line rather than creating their own.
                setBorderWidth(borderWidth, msPic)
                setBorderColor(zwColorUtil.convertToMSColor(borderColor).msVal, msPic)
                setBorderType(borderType!!, msPic)
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while setting borders for image", e)
        }
    }

    // Helper methods to set specific borders
    fun setBorderWidth(width: Float, msPic: MSPic) {
        if ( msPic.msSpPR==null)
        {
            val msSpRr = MSSpPR()
            msSpRr.msLn=MSLn(exportUtil.toImageBorder(width).toInt())
        }else{
            // Replaces any existing line, dropping a fill or dash set on it before; toImageBorder
            // converts the point width, which is then truncated to Int.
            msPic.msSpPR!!.msLn=MSLn(exportUtil.toImageBorder(width).toInt())
        }


    }

    /**
     * A null color leaves the line untouched; otherwise missing shape properties and line objects
     * are created before the solid fill is attached.
     */
    fun setBorderColor(color: String?, msPic: MSPic) {
        color?.let {
            msPic.msSpPR = msPic.msSpPR ?: MSSpPR()
            msPic.msSpPR!!.msLn = msPic.msSpPR!!.msLn ?: MSLn() // Initialize `msLn` if null
            msPic.msSpPR!!.msLn!!.msSolidFill = MSSolidFill(msSrgbClr = MSSrgbClr(it))
        }
    }

    fun setBorderType(borderType: String, msPic: MSPic) {
        // Looks the border type up in IMAGE.borderStyle; a type that is not in the map gives a
        // null dash value.
        val borderStyle = IMAGE.borderStyle[borderType]

        var msSpRr = msPic.msSpPR

        // Coming from setBorders, shape properties and a line already exist, so the final branch
        // runs and the mapped dash style is applied.
        if (msSpRr == null) {
            msSpRr = MSSpPR()
            if (msSpRr.msLn == null) {
                msSpRr.msLn = MSLn()
                msSpRr.msLn?.msPrstDash = MSVal() // Set default border style
            } else
                msSpRr.msLn?.msPrstDash = MSVal(borderStyle)// Update existing msLn with new image border style
        } else if (msSpRr.msLn == null) {
            msSpRr.msLn = MSLn()
            msSpRr.msLn?.msPrstDash = MSVal() // Set default border style
        } else {
            msSpRr.msLn?.msPrstDash = MSVal(borderStyle)  // Update existing msLn with new image border style
        }
    }
}
