/*
 * Converts one Word drawing into content for the paragraph that holds it. A chart becomes a PNG or
 * JPEG image, DrawingML content is passed to the SmartArt filler, and an embedded picture becomes
 * an image whose style is then filled in. applyImageStyle tries these three in that order. It
 * reads each embedded part through the shared unzipper, and it uses the header or footer
 * relationships whenever a header/footer part name is given. For a picture, the helpers below set
 * float position and wrapping, rotation, border and aspect lock on the image style. Failures in
 * chart rendering, SmartArt conversion and picture styling are caught and logged instead of
 * thrown.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.Capability
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.canHandle
import com.zoho.writer.conversion.chartToPng
import com.zoho.writer.conversion.chart.echarts.EChartsBuilder
import com.zoho.writer.conversion.chart.normalized.ChartNormalizer
import com.zoho.writer.conversion.docxExport.MSConstant.IMAGE
import com.zoho.writer.conversion.docxImport.propertyFillers.smartArts.SmartArtPropertyFiller
import com.zoho.writer.conversion.emfToPng
import com.zoho.writer.conversion.mswModel.word.MSAlphaModFix
import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSDrawing
import com.zoho.writer.conversion.mswModel.word.MSDrawingMLNonVisualGraphicProperty
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSPic
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.mswModel.word.convertToBooleanValue
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.utils.MSColor
import com.zoho.writer.conversion.utils.createZWImage
import com.zoho.writer.conversion.utils.getFileExtenisonName
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msBorderTypeToZWBorderType
import com.zoho.writer.conversion.utils.msHorzAlignToZWHorzAlign
import com.zoho.writer.conversion.utils.msPathToActualPath
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.msVertAlignToZWVertAlign
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWBorderStringType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.ds.ZWArrayList
import java.util.Locale

/**
 * Holds references to the conversion's unzipper, feature lists, target document and logger, so
 * each image converted by one instance writes into that same conversion.
 */
class ImagePropertyFiller(val docxToZDocObj: DocxToZdocConversion) {
    val unzipper: DocxUnzipper = docxToZDocObj.unzipper
    /**
     * Shared with the conversion object; labels such as charts or emf or wmf image are appended
     * here, and the same label also goes into removedFeatures.
     */
    val unSupportedFeatures : MutableList<String> = docxToZDocObj.unSupportedFeatures
    val removedFeatures : MutableList<String> = docxToZDocObj.removedFeatures
    val zwDocument : ZWDocument = docxToZDocObj.zwDocument
    val conversionLogger = docxToZDocObj.conversionLogger

    /**
     * Converts the drawing's child into content of zwParagraph. A chart is tried first, and the
     * method returns once a chart image exists. DrawingML content comes next, and the method
     * returns if SmartArt produces a group shape. A picture is handled last. headerFooterFileName
     * is empty for drawings in the main body, and tcActions, when given, is set on the created
     * picture's style.
     */
    suspend fun applyImageStyle(msDrawing: MSDrawing, zwParagraph: ZWParagraph, headerFooterFileName: String = "", tcActions : ZWArrayList<TCStyle>? = null) {
        val image = msDrawing.msDrawingChild

        // --- Chart detection: render chart XML as PNG image via ECharts ---
        val msGraphicForChart = image.msGraphic
        // A chart relation in the graphic data marks the drawing as a chart; width and height come
        // from the extent and fall back to 0 when it is missing.
        val msChartRelForChart = msGraphicForChart?.msGraphicData?.msChartRelation
        if (msChartRelForChart != null) {
            val msExtForChart = image.msExtent
            val chartWid = msExtForChart?.msWid?.let { ConvertUtil.msExtToPx(it).toFloat() } ?: 0f
            val chartHt = msExtForChart?.msHt?.let { ConvertUtil.msExtToPx(it).toFloat() } ?: 0f
            var handledChart = false
            // Rendering only runs when the capability check passes; otherwise handledChart stays
            // false and the placeholder branch below is taken.
            if (canHandle(Capability.CHARTO)) {
                try {
                    var chartRels: MSRelationships? = unzipper.getDocumentRels()
                    // Relationship IDs belong to one part, so a drawing in a header or footer must
                    // resolve its chart through that part's relationships, not the document's.
                    if (headerFooterFileName.isNotEmpty()) {
                        chartRels = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
                    }
                    val chartRId = image.msGraphic!!.msGraphicData!!.msChartRelation!!.msRId

                    // 1. Try a pre-rendered image of the chart
                    val cachedImage = if (chartRId != null && chartRels != null)
                        unzipper.getChartImage(chartRId, chartRels) else null
                    if (cachedImage != null && cachedImage.isNotEmpty()) {
                        // The format comes from the first bytes: an array longer than 4 bytes that
                        // starts with 0xFF 0xD8 is stored as jpg, and any other cached image,
                        // including a 3-byte one starting that way, as png.
                        val format = if (cachedImage.size > 4 && cachedImage[0] == 0xFF.toByte() && cachedImage[1] == 0xD8.toByte()) "jpg" else "png"
                        val zwImage = zwParagraph.createImage(cachedImage, chartHt, chartWid, format)
                        zwDocument.images.add(zwImage)
                        handledChart = true
                    } else {
                        // 2. Generate chart image via ECharts
                        val chartSpace = if (chartRId != null && chartRels != null)
                            // Reached only when there is no cached image or it is empty.
                            unzipper.getChartSpaceByRid(chartRId, chartRels) else null

                        if (chartSpace != null) {
                            // Theme accent colours and the chart's cycle colours both go to the
                            // normaliser; cycleColors is null when the chart ID or relationships
                            // are missing.
                            val themeAccentColors = unzipper.getThemeAccentColors()
                            val cycleColors = if (chartRId != null && chartRels != null)
                                unzipper.getChartCycleColors(chartRId, chartRels, themeAccentColors) else null
                            val normalizedChart = ChartNormalizer.normalize(chartSpace, themeAccentColors, cycleColors)
                            val echartsOption = EChartsBuilder.build(normalizedChart)

                            // The rendering size has a floor of 100 on each side, so a missing
                            // extent renders at 100 by 100, while the created image still uses the
                            // raw chartWid and chartHt.
                            val pngBytes = chartToPng(
                                echartsOption,
                                chartWid.toInt().coerceAtLeast(100),
                                chartHt.toInt().coerceAtLeast(100)
                            )
                            // An empty byte array counts as a failure and leaves handledChart
                            // false.
                            if (pngBytes.isNotEmpty()) {
                                val zwImage = zwParagraph.createImage(pngBytes, chartHt, chartWid, "png")
                                zwDocument.images.add(zwImage)
                                handledChart = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from reading, normalising or rendering the chart is logged,
                    // and control falls through to the placeholder branch.
                    conversionLogger.printError("IMAGE Exception while converting chart to image: ${e.message}", e)
                }
            }
            if (handledChart) {
                return
            }
            // Reached when rendering is unavailable or produced nothing: the chart is reported and
            // replaced by an empty URL image of the chart's size. No return follows, so the
            // drawing is still checked by the DrawingML and picture steps below.
            unSupportedFeatures.add("charts")
            removedFeatures.add("charts")
            try {
                zwParagraph.createUrlImage("", chartHt, chartWid)
            } catch (e: Exception) {
                conversionLogger.printError("IMAGE Exception while processing chart image extent ${e.message}")
            }
        }

        // --- Identify drawing type from MSGraphicData ---
        val msGraphicData = image.msGraphic?.msGraphicData
        // Non-null when the graphic data carries a drawing reference; this is what sends the
        // drawing to SmartArt conversion.
        val msDrawingXml = msGraphicData?.msDrawing

        // 1. Check DrawingML content first
        if (msDrawingXml != null) {
            var rels: MSRelationships? = unzipper.getDocumentRels()
            if (headerFooterFileName.isNotEmpty()) {
                rels = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
            }

            // Try SmartArt conversion
            var handledSmartArt = false
            try {
                // A new SmartArt filler is created for each drawing. If rels is null, the !!
                // throws, the catch below logs it and the placeholder is used; a null group shape
                // also falls through to the placeholder.
                val smartArtPropertyFiller = SmartArtPropertyFiller(docxToZDocObj)
                val groupShape = smartArtPropertyFiller.processSmartArt(msDrawingXml, msDrawing, rels!!, zwParagraph, headerFooterFileName)
                if (groupShape != null) {
                    handledSmartArt = true
                }
            } catch (e: Exception) {
                conversionLogger.printError("IMAGE SmartArt conversion failed: ${e.message}")
            }

            if (handledSmartArt) {
                return
            }
            // Fallback: empty placeholder image with the drawing's extent
            val msExtent = image.msExtent
            try {
                val wid = msExtent?.msWid?.let { ConvertUtil.msExtToPx(it).toFloat() } ?: 0f
                val ht = msExtent?.msHt?.let { ConvertUtil.msExtToPx(it).toFloat() } ?: 0f
                // Missing extent sides become 0 pixels. As in the chart branch, no return follows,
                // so a drawing that also has pic content continues into the picture step.
                zwParagraph.createUrlImage("", ht, wid)
            } catch (e: Exception) {
                conversionLogger.printError("IMAGE Exception while processing drawing image extent ${e.message}")
            }
        }

        // 2. Standard pic:pic path
        try {
            // Returns from the whole method when the graphic data has no picture; because it sits
            // inside the try, nothing after it runs.
            val msPicData = image.msGraphic?.msGraphicData?.msPic ?: return
            var imageByte: ByteArray?
            val msExtent = image.msExtent
            // Unlike the chart and placeholder paths, missing extent sides stay null here, and the
            // image is only created when both are present.
            val wid = msExtent?.msWid?.let { ConvertUtil.msExtToPx(it).toFloat() }
            val ht = msExtent?.msHt?.let { ConvertUtil.msExtToPx(it).toFloat() }

            val msBlipValue = msPicData.msBlipFillValue?.msBlip
            if (msBlipValue != null) {
                val imageResId = msBlipValue.msEmbed
                if (imageResId != null) {
                    // Same header/footer rule as for charts: the embed ID must be resolved in the
                    // relationships of the part the drawing lives in.
                    var rels: MSRelationships? = unzipper.getDocumentRels()
                    if (headerFooterFileName.isNotEmpty()) {
                        rels = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
                    }
                    val imageRes = rels?.getMSRelationship(imageResId)
                    val filePath = imageRes?.msTarget
                    val fileName = filePath?.msPathToActualPath()
                    // A target whose converted path contains the text NULL is skipped without
                    // creating an image.
                    if (fileName != null && !fileName.contains("NULL")) {
                        imageByte = if (rels != null) unzipper.getImageByRid(imageResId, rels) else null
                        // The extension of the relationship target decides the type passed to
                        // createZWImage.
                        var type = filePath.getFileExtenisonName()
                        // EMF and WMF are reported as unsupported and removed even when conversion
                        // to PNG succeeds. If conversion throws, the bytes become an empty array
                        // still typed png, so an image is still created from them.
                        if (type == "emf" || type == "wmf") {
                            unSupportedFeatures.add("emf or wmf image")
                            removedFeatures.add("emf or wmf image")
                            try {
                                imageByte = imageByte?.let { emfToPng(it, type) }
                                type = "png"
                            } catch (e: Exception) {
                                conversionLogger.printError("IMAGE: Exception while converting $type to png", e)
                                imageByte = byteArrayOf()
                                type = "png"
                            }
                        }
                        // A tmp extension is treated as png.
                        if (type == "tmp") {
                            type = "png"
                        }
                        if (ht != null && wid != null) {
                            // A null byte array gives a null zwImage, and every later style step
                            // uses ?. so it then does nothing.
                            val zwImage = imageByte?.let { createZWImage(fileName, docxToZDocObj, it, wid, ht, type, zwParagraph) }
                            zwImage?.let { zwDocument.images.add(it) }

                            zwImage?.style?.tc = tcActions

                            // Only anchored drawings are checked for a relative z-index; it is
                            // stored on the style and also collected in the document's imageZIndex
                            // list.
                            if (image is MSAnchor) {
                                val zIndex = image.relativeZIndex
                                zIndex?.let {
                                    zwImage?.style?.zindex = zIndex.toInt()
                                    zwDocument.imageZIndex.add(zIndex.toInt())
                                }
                            }
                            val blipChildNode = msBlipValue.blipChildNodes
                            blipChildNode?.let {
                                // Opacity is read only from an alphaModFix blip child: its amount
                                // is divided by IMAGE.OPACITY_SCALING_FACTOR before it is set.
                                if (it is MSAlphaModFix) {
                                    it.msAmt?.let { opacity->
                                        zwImage?.style?.setOpacity((opacity/IMAGE.OPACITY_SCALING_FACTOR).toFloat())
                                    }
                                }
                            }

                            // Alternative text from the drawing's document properties
                            image.msDocProp?.msDescr?.let { descr ->
                                zwImage?.style?.setAlternativeText(descr)
                            }

                            msPicData.msBlipFill?.let {
                                val imgcrop = it.msSrcRect

                                imgcrop?.let {
                                    // Crop sides missing from the source rectangle default to 0
                                    // before toPercentage; note that ZWCropRect takes its
                                    // arguments as top, bottom, left, right.
                                    var l = 0
                                    var b = 0
                                    var t = 0
                                    var r = 0

                                    imgcrop.l?.let { lft ->
                                        l = lft
                                    }
                                    imgcrop.b?.let { btm ->
                                        b = btm
                                    }
                                    imgcrop.t?.let { top ->
                                        t = top
                                    }
                                    imgcrop.r?.let { right ->
                                        r = right
                                    }
                                    zwImage?.style?.cropRect = ZWCropRect(ConvertUtil.toPercentage(t), ConvertUtil.toPercentage(b), ConvertUtil.toPercentage(l), ConvertUtil.toPercentage(r))
                                }
                            }

                            // Position, wrap and margins apply only to anchored drawings; inline
                            // pictures skip this step.
                            if (image is MSAnchor) {
                                zwImage?.style?.let { setFloatObjStyle(image, it) }
                            }

                            // Rotation is read from the transform in the picture's shape
                            // properties, not from the drawing extent.
                            msPicData.msSpPR?.msXfrm?.let { spPRDW ->
                                zwImage?.style?.let { applyRotation(spPRDW, it) }
                            }

                            // A line in the shape properties becomes a border on all four sides;
                            // getZWBorders returns null for a noFill line, which sets borders to
                            // null.
                            msPicData.msSpPR?.let { spPRDW ->

                                spPRDW.msLn?.let { spprLn ->
                                    zwImage?.style?.borders = getZWBorders(spprLn)
                                }
                            }
                            // Stored as 1, 0 or null; see resolveLockAspectRatio.
                            zwImage?.style?.lockAspectRatio = resolveLockAspectRatio(msPicData, image.msNonVisualGraphicProperty)
                        }
                    }
                }
            } else {
                // A picture without a blip has no image data to read, so the method ends without
                // logging success.
                return
            }

            conversionLogger.printInfo("Image properties successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("IMAGE: Exception while processing image styles", e)
        }
    }

    /**
     * Turns the no-change-aspect flags into 1 for locked, 0 for unlocked, or null when neither
     * element sets one. For example, a graphic frame lock of false with a picture lock of true
     * gives 0, because the frame is checked first.
     */
    private fun resolveLockAspectRatio(msPicData: MSPic, nonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty?): Int? {
        // The graphic frame locks take precedence over the picture's own locks
        val graphicLock = nonVisualGraphicProperty?.msGraphicFrameLocks
            ?.msGraphicNVPropsNoAspectChange?.convertToBooleanValue()
        if (graphicLock != null) return if (graphicLock) 1 else 0
        // Fall back to the picture's picLocks element
        val picLock = msPicData.msNvPicPR?.msCNvPicPR?.msPicLocks?.msNoChangeAspect?.convertToBooleanValue()
        if (picLock != null) return if (picLock) 1 else 0
        return null
    }

    /**
     * Fills float placement for an anchored drawing: first margins from the dist values, then the
     * wrap type from wrapNone and behindDoc, then horizontal and vertical position. This order
     * matters because the position code reads wrapStyle and the left and top distances set
     * earlier. An exception is logged and keeps whatever was set before it.
     */
    fun setFloatObjStyle(msFloatObj: MSAnchor, floatObjStyle: ZWFloatObjStyle) {
        // Left and top distances in EMU, kept so they can be subtracted from square-wrapped
        // offsets below.
        var ml = 0L
        var mt = 0L

        try {
            /**
             *  Margins are distances from the specified shape for the text to wrap.
             *  Only positive values are applied.
             */
            if ((msFloatObj.msDistB ?: 0L) > 0L) {
                // Converted from EMU to inches; a zero or negative distance leaves that margin
                // unset.
                msFloatObj.msDistB?.let { distb ->
                    floatObjStyle.setMarginBottom(ConvertUtil.emuToInches(distb))
                }
            }
            if ((msFloatObj.msDistL ?: 0L) > 0L) {
                msFloatObj.msDistL?.let { distl ->
                    floatObjStyle.setMarginLeft(ConvertUtil.emuToInches(distl))
                    ml = distl
                }
            }
            if ((msFloatObj.msDistR?: 0L) > 0L) {
                msFloatObj.msDistR?.let { distr ->
                    floatObjStyle.setMarginRight(ConvertUtil.emuToInches(distr))
                }
            }
            if ((msFloatObj.msDistT ?: 0L) > 0L) {
                msFloatObj.msDistT?.let { distt ->
                    floatObjStyle.setMarginTop(ConvertUtil.emuToInches(distt))
                    mt = distt
                }
            }
            // Square is the default; this method changes it only when wrapNone is present, to
            // front, or to behind if behindDoc is also true.
            var wrapStyle: ZWWrapType = ZWWrapType.square

            /**
             *  Without wrapping (msWrapNone) the object is placed in FRONT of the text,
             *  or BEHIND it when behindDoc is also set.
             */
            val msWrapNoneItems = msFloatObj.msWrapNone
            msWrapNoneItems?.let { wn ->
                wrapStyle = ZWWrapType.front

                msFloatObj.behindDoc?.let {
                    if (it.msBooleanCheck() ) {
                        wrapStyle = ZWWrapType.behind
                    }
                }
            }

            // Alternate-content choices may carry percentage positions; each value is divided by
            // 1000, so 50000 becomes 50. The wrap type is written here only when a horizontal
            // percentage exists. A later offset or align position overwrites these values.
            msFloatObj.msAlternateContent?.let { altCon ->
                altCon.forEach {
                    it.msChoice.msPositionH?.msPercentagePositionH?.let { perPosH ->
                        var percentage = perPosH.value
                        val positionH = it.msChoice.msPositionH

                        // posh is null when relativeFrom is missing, which sets positionH to null.
                        val posh = positionH?.relativeFrom?.let { relativeFr ->
                            positionH.let { positH ->
                                ZWPositionH(percentage/1000f, relativeFr.lowercase(Locale.ROOT), "relative")
                            }
                        }

                        floatObjStyle.positionH = posh
                        if (wrapStyle == ZWWrapType.square) {
                            floatObjStyle.marginAdded = true
                        }
                        floatObjStyle.wrapType = wrapStyle
                    }

                    it.msChoice.msPositionV?.let { positionV ->
                        positionV.msPercentagePositionV?.let { perPosV ->
                            var percentage = perPosV.value

                            val posh = positionV.relativeFrom?.let { relativeFr ->
                                ZWPositionV(from = relativeFr.lowercase(Locale.ROOT), type = "relative", top = percentage/1000f)
                            }

                            floatObjStyle.positionV = posh
                        }
                    }
                }
            }

            // The anchor's own horizontal position is applied after the alternate-content one, so
            // it takes over when it has an offset or an align; when it has both, the align,
            // applied last, takes over.
            msFloatObj.msPositionH?.let { posh ->
                var relativeFrom = posh.relativeFrom?.lowercase(Locale.ROOT)
                var positionH: Float? = null
                // Check if From Positions H has offset
                posh.msPositionOffset?.let {
                    // Check if the wrap style is square
                    if (wrapStyle == ZWWrapType.square) {
                        // check if the relative from is column
                        if (posh.relativeFrom == "column") {
                            // Square wrap relative to column: the left distance is subtracted
                            // before conversion to pixels. For example, an offset of 1000000 and a
                            // distL of 100000 convert 900000 EMU.
                            posh.msPositionOffset?.let { offset->
                                positionH = ConvertUtil.emuToPx((offset.value - ml).toInt()).toFloat()
                            }
                        } else {
                            // Square wrap with any other reference frame is forced to column at
                            // left 0, and the offset is dropped.
                            relativeFrom = "column"
                            positionH = 0f
                        }
                    } else {
                        // Front and behind wraps convert the raw offset to pixels and keep the
                        // original relativeFrom.
                        val offSet = posh.msPositionOffset?.value?.let { offset->
                            ConvertUtil.emuToPx(offset)
                        }
                        positionH = offSet?.toFloat()
                    }

                    // A missing relativeFrom makes abpositionH null, and positionH is then set to
                    // null.
                    val abpositionH = relativeFrom?.let { relfrom ->
                        ZWPositionH(
                            left = positionH,
                            from = relfrom,
                            type = "absolute"
                        )
                    }
                    floatObjStyle.positionH = abpositionH
                }
                // check if position H has msPOsitionAlign
                posh.msAlign?.let {
                    // check if relative from
                    val alignPositionH = posh.relativeFrom?.let { reFrom ->
                        ZWPositionH(
                            alignVal = it.value.msHorzAlignToZWHorzAlign().name,
                            from = reFrom.lowercase(Locale.ROOT),
                            type = "align"
                        )
                    }
                    floatObjStyle.positionH = alignPositionH
                }
                // Check wrap style
                // If the wrap style is square, then mark the margin as added
                if (wrapStyle == ZWWrapType.square) {
                    // marginAdded and wrapType are set whenever msPositionH exists, even with no
                    // offset or align.
                    floatObjStyle.marginAdded = true
                }
                // set the value for ZWFloatObj.wrapType
                floatObjStyle.wrapType = wrapStyle
            }

            // Vertical position follows the horizontal logic, with paragraph in place of column
            // and the top distance in place of the left; it does not set wrapType or marginAdded.
            msFloatObj.msPositionV?.let { posv ->
                posv.msPositionOffset?.let {
                    var relativeFrom = posv.relativeFrom?.lowercase(Locale.ROOT)
                    val positionV: Float?

                    if (wrapStyle == ZWWrapType.square) {
                        // Compared after lowercasing, so any letter case of paragraph matches.
                        if (relativeFrom == "paragraph") {
                            positionV = posv.msPositionOffset?.value?.let { it1 ->
                                ConvertUtil.emuToPx((it1 - mt).toInt()).toFloat()
                            }
                        } else {
                            positionV = 0f
                            relativeFrom = "paragraph"
                        }
                    } else {
                        val offSet = posv.msPositionOffset?.value?.let { offset ->
                            ConvertUtil.emuToPx(offset)
                        }
                        positionV = offSet?.toFloat()
                    }

                    val abPositionV = relativeFrom?.let {
                        ZWPositionV(
                            type = "absolute",
                            from = it,
                            top = positionV
                        )
                    }
                    floatObjStyle.positionV = abPositionV
                }
                // An align value replaces any offset position set just above.
                posv.msAlign?.let {
                    val alignPositionV = posv.relativeFrom?.let { reFrom ->
                        val relative = reFrom.lowercase(Locale.ROOT)
                        ZWPositionV(
                            type = "align",
                            from = relative,
                            alignVal = it.value.msVertAlignToZWVertAlign().name
                        )
                    }
                    floatObjStyle.positionV = alignPositionV
                }
            }
            conversionLogger.printInfo("float object successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("FLOATING_POSITION: Exception while processing float object ", e)
        }
    }

    /**
     * Sets rotation only when the transform has one, converting it with degreeToRadian. The
     * transform extent, converted to pixels, is stored as the rotate height and width. Without a
     * rotate value, nothing is written, including the extent.
     */
    fun applyRotation(msXfrm: MSXfrm, floatObjStyle: ZWFloatObjStyle) {
        msXfrm.rotate?.let {
            floatObjStyle.setRotate(ConvertUtil.degreeToRadian(it))

            // Only the extent step is guarded; a failure is logged together with the transform's
            // string form.
            try {
                msXfrm.msExt?.let { ext ->
                    ext.msCy?.let {
                        val heightPx = ConvertUtil.msExtToPx(it)
                        floatObjStyle.setRotateHeight(heightPx)
                    }

                    ext.msCx?.let {
                        val widthPx = ConvertUtil.msExtToPx(it)
                        floatObjStyle.setRotateWidth(widthPx)
                    }

                    conversionLogger.printInfo("float object rotation successfully processed")
                }
            } catch (e: Exception) {
                conversionLogger.printError("IMAGE: Exception while processing rotation", e)
                conversionLogger.printError("$msXfrm")
            }
        }
    }

    /**
     * Builds one border value and applies it to all four sides from a DrawingML line. Colour
     * defaults to rgb(0,0,0) and width to 0px; a scheme colour, read after an sRGB one, wins when
     * both exist. A noFill line returns null after colour and width are read, and a missing dash
     * preset gives a solid border.
     */
    fun getZWBorders(msLn: MSLn): ZWBorders? {
        var borderWidth = "0px"
        var bordercolor = "rgb(0,0,0)"
        msLn.msSolidFill?.let { solid ->
            solid.msSrgbClr?.let { srgb ->
                bordercolor = MSColor(hexColor = srgb.msValue).toZWColor()
            }
            solid.msSchemeClr?.let { scheme ->
                bordercolor = MSColor(themeName = scheme.msValue).toZWColor()
            }
        }

        msLn.width?.let {
            // Line width is in EMU and becomes a pixel string.
            borderWidth = ConvertUtil.emuToPxString(it)
        }

        val ln = msLn.noFill
        if (ln != null) {
            ln.msValueCheck()
            return null
        }

        val border = msLn.msPrstDash?.msVal?.msBorderTypeToZWBorderType() ?: ZWBorderStringType.solid
        val borderValue = ZWBorderValue(
            bordercolor,
            borderWidth,
            type = border.value
        )

        val borders = ZWBorders()
        borders.setAll(borderValue)
        return borders
    }
}
