/*
 * Turns a Word drawing into an image on a paragraph and copies the drawing's picture settings onto
 * that image's style. applyImageStyle finds the picture's relationship id and resolves it against
 * the rels of the named header or footer part, or against msDocumentRelationships for the body. It
 * then loads the bytes through the unzipper, creates the image and registers it and its z-index on
 * zwDocument. Unsupported content such as charts and EMF or WMF pictures is noted in
 * unSupportedFeatures and removedFeatures.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word.MSAlphaModFix
import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSDrawing
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.ds.ZWArrayList

class DocxToZdocConversion constructor(private val unzipper: DocxUnzipper) {

    /**
     * Rels of the main document part, used only when no header or footer name is given; while it
     * is null, body images cannot be resolved and are skipped.
     */
    private var msDocumentRelationships: MSRelationships? = null

    /**
     * Feature names are appended once per occurrence, so the same name can appear many times.
     */
    private val unSupportedFeatures = mutableListOf<String>()
    private val removedFeatures = mutableListOf<String>()

    private val conversionLogger = ConversionLogger()

    // Creates the image of a drawing in the paragraph and applies the drawing's image styles to it.
    suspend fun applyImageStyle(
        msDrawing: MSDrawing,
        zwParagraph: ZWParagraph,
        headerFooterFileName: String = "",
        tcActions: ZWArrayList<TCAction>? = null
    ) {
        val msImage = msDrawing.msDrawingChild
        // A chart is only recorded here; processing goes on, and a chart with no picture returns
        // at the next step.
        msDrawing.msDrawingChild.msGraphic.msGraphicData?.msChartRelation?.let {
            unSupportedFeatures.add("charts")
            removedFeatures.add("charts")
        }
        try {
            // The picture comes straight from the graphic data or from inside a group; with
            // neither, the method returns before logging anything.
            val msPicData =
                msImage.msGraphic.msGraphicData?.msPic ?: msImage.msGraphic.msGraphicData?.msWgp?.msPic
                ?: return
            val extent = msImage.msExtent
            var width: Float? = null
            var height: Float? = null
            // Extents are converted to pixels with ConvertUtil.msExtToPx before being stored as
            // floats.
            extent.msWid.let { width = ConvertUtil.msExtToPx(it).toFloat() }
            extent.msHt.let { height = ConvertUtil.msExtToPx(it).toFloat() }
            val msBlip = msPicData.msBlipFillValue?.msBlip ?: return

            val imageResId = msBlip.msEmbed
            if (imageResId != null) {
                // Relationship ids are scoped to their part, so header and footer images must use
                // that part's own rels.
                val msRelationships =
                    if (headerFooterFileName.isNotEmpty())
                        unzipper.getHeaderFooterRelsByName(headerFooterFileName)
                    else
                        msDocumentRelationships
                val imageRes = msRelationships?.getMSRelationship(imageResId)
                val imagePath = imageRes?.msTarget?.let { msPathToActualPath(it) }
                // A missing target, or one whose resolved path contains the text NULL, skips image
                // creation but still reaches the success log.
                if (imagePath != null && !imagePath.contains("NULL")) {
                    var imageByte = msRelationships?.let { unzipper.getImageByRid(imageResId, it) }
                    var type = imageRes?.msTarget?.let { getFileExtenisonName(it) }
                    // EMF and WMF bytes are converted to PNG, and the type becomes png even when
                    // no bytes were loaded.
                    if (type == "emf" || type == "wmf") {
                        unSupportedFeatures.add("emf or wmf image")
                        removedFeatures.add("emf or wmf image")
                        imageByte = imageByte?.let { emfToPng(it, type!!) }
                        type = "png"
                    }
                    if (type == "tmp")
                        type = "png"
                    if (height != null && width != null) {
                        var image: ZWImage? = null
                        // The image is created only when bytes were loaded; otherwise every later
                        // style step does nothing because of the null-safe calls.
                        imageByte?.let { image = zwParagraph.createImage(it, height!!, width!!, type!!) }
                        image?.let { zwDocument.images.add(it) }
                        val zwImageStyle = image?.style
                        zwImageStyle?.tc = tcActions
                        // Only anchored drawings are MSAnchor; inline ones give null, so they get
                        // no z-index and no float style.
                        val msFloatObj = msImage as? MSAnchor
                        msFloatObj?.relativeZIndex?.let {
                            zwImageStyle?.zindex = it
                            zwDocument.imageZIndex.add(it)
                        }
                        // Opacity is set only when the blip child is an MSAlphaModFix with an
                        // amount, and that amount is copied unchanged.
                        val msAlphaModFix = msBlip.blipChildNodes
                        msAlphaModFix?.let { blipChildNode ->
                            val msAlphaMofix = blipChildNode as? MSAlphaModFix
                            msAlphaMofix?.let { alphaModFix ->
                                alphaModFix.msAmt?.let {
                                    zwImageStyle?.opacity = it
                                }
                            }
                        }
                        msImage.msDocProp?.let {
                            it.msDescr?.let { alternativeText ->
                                zwImageStyle?.alternativeText = alternativeText
                            }
                        }

                        msPicData.msBlipFill?.msSrcRect?.let { cropRect ->
                            // Missing crop sides default to 0
                            var l = 0
                            var b = 0
                            var t = 0
                            var r = 0
                            cropRect.l?.let { l = it }
                            cropRect.b?.let { b = it }
                            cropRect.t?.let { t = it }
                            cropRect.r?.let { r = it }

                            // Sides are passed as top, bottom, left, right. For example, a source
                            // rect with only l set gives toPercentage(0) for the other three
                            // sides.
                            zwImageStyle?.cropRect = ZWCropRect(
                                ConvertUtil.toPercentage(t),
                                ConvertUtil.toPercentage(b),
                                ConvertUtil.toPercentage(l),
                                ConvertUtil.toPercentage(r)
                            )
                        }

                        if (msFloatObj != null) {
                            zwImageStyle?.let {
                                setFloatObjStyle(msFloatObj, it)
                            }
                        }

                        // Rotation and borders come from the shape properties and apply to inline
                        // and floating images alike.
                        val floatObjStyle = zwImageStyle
                        val msXfrm = msPicData.msSpPR?.msXfrm
                        msXfrm?.let {
                            floatObjStyle?.let { it1 -> applyRotation(it, it1) }
                        }
                        val msLn = msPicData.msSpPR?.msLn
                        msLn?.let {
                            floatObjStyle?.borders = getZWBorders(it)
                        }
                    }
                }
            }
            conversionLogger.printInfo("Image properties successfully processed")
        } catch (exceptions: Exception) {
            conversionLogger.printError("IMAGE: Exception while processing image styles", exceptions)
        }
    }

}
