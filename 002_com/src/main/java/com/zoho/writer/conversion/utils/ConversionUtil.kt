/*
 * Helpers for converting a DOCX into the document tree: they resolve image relationship ids to
 * image runs, turn VML shape styles into image layout, compare paragraph styles, check sizes and
 * counts on the raw package, and map tracked moves to insertions and deletions.
 * processConvertedShapeImage is the entry for a VML shape; it hands text-box-typed shapes to the
 * conversion object and, for shapes of type #_x0000_t75, resolves each image-data relid through
 * getImageByRID before visitShapeImage styles the image and appends it to the paragraph.
 * Relationship lookups go through the conversion object's relationships or the unzipper's
 * header/footer relationships, so both must already be loaded.
 */
package com.zoho.writer.conversion.utils

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.emfToPng
import com.zoho.writer.conversion.getFileExtenisonName
import com.zoho.writer.conversion.getFileNameWithoutExtension
import com.zoho.writer.conversion.msPathToActualPath
import com.zoho.writer.conversion.msStyleToMap
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSMoveFrom
import com.zoho.writer.conversion.mswModel.word.MSMoveTo
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWWrapType
import com.zoho.writer.ds.ZWArrayList
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

/**
 * Converts bytes to megabytes by dividing by 1024 × 1024; for example, 3,145,728 bytes is 3.0 and
 * passes a limit of 3.0, since the limit is inclusive.
 */
public fun isSupportedFileSize(byteArray: ByteArray, size: Double): Boolean {
    val fileSizeInMB = byteArray.size / 1048576.0
    return fileSizeInMB <= size
}

/**
 * Returns an image for a relationship id: a URL image for external targets, otherwise the package
 * bytes as a ZWImage. Returns null if the id, target or bytes are missing. Any exception is
 * printed and also gives null.
 */
public suspend fun getImageByRID(rid: String, paragraph: ZWParagraph?, docxToZdocConversion: DocxToZdocConversion, headerFooterFileName: String, unzipper: DocxUnzipper): CommonImage? {
    try {
        var msRelationships = docxToZdocConversion.msDocumentRelationships
        // A non-empty header/footer name makes the lookup use that part's relationships instead of
        // the main document's, since ids are scoped per part.
        if (headerFooterFileName.isNotEmpty()) {
            msRelationships = unzipper.getHeaderFooterRelsByName(headerFooterFileName)
        }
        val imageRes = msRelationships?.getMSRelationship(rid)
        // External targets are not fetched; a URL image with zero width and height is built on the
        // paragraph instead.
        if (imageRes?.msTargetMap == "External") {
            return paragraph?.createUrlImage(imageRes.msTarget, 0f, 0f)!!
        }
        val imagePath = msPathToActualPath(imageRes?.msTarget ?: return null) ?: return null

        // Targets that resolve to a path containing "/NULL" yield no image.
        if (imagePath.contains("/NULL")) {
            return null
        }
        val image = unzipper.getImageByRid(imageRes.msId, msRelationships ?: return null)
        if (image != null) {
            var imageByte = image
            var type = getFileExtenisonName(imageRes.msTarget ?: return null)
            val fileName = getFileNameWithoutExtension(imageRes.msTarget ?: return null)
            // EMF and WMF pictures are rasterised, and the type becomes "png" so it matches the
            // converted bytes.
            if (type == "emf" || type == "wmf") {
                imageByte = emfToPng(image, type)
                type = "png"
            }
            return ZWImage(imageByte, 0f, 0f, type)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return null
}

/**
 * Looks only in the main document's relationships, so ids that exist only in a header or footer
 * give null.
 */
fun getImageNameByRID(rid: String, docxToZdoc: DocxToZdocConversion): String? {
    val msRelationships = docxToZdoc.msDocumentRelationships
    val imageRes = msRelationships?.getMSRelationship(rid)
    return imageRes?.msTarget?.let { getFileNameWithoutExtension(it) }
}

/**
 * A paragraph with no style reference counts as "Normal", so an unstyled paragraph matches one
 * explicitly styled "Normal".
 */
public fun isSameParaStyle(currentPara: MSParagraph, siblingPara: MSParagraph): Boolean {
    val currentParaStyle = if (currentPara.msParagraphProperty?.msPStyle != null) currentPara.msParagraphProperty?.msPStyle?.msVal else "Normal"
    val siblingParaStyle = if (siblingPara.msParagraphProperty?.msPStyle != null) siblingPara.msParagraphProperty?.msPStyle?.msVal else "Normal"
    return currentParaStyle == siblingParaStyle
}

/**
 * Counts the names listed directly under word/media/ in the DOCX zip, whether or not the document
 * references them.
 */
public suspend fun getTotalImageCountInDocx(docxByteArray: ByteArray): Int {
    val docxFile = VfsFileFromData(docxByteArray)
    val docxZipDir = docxFile.openAsZip()
    val mediaFolder = docxZipDir.get("word/media/")
    return mediaFolder.listNames().size
}

/**
 * Exceptions anywhere in the shape, including in the image styling, are swallowed, so a bad shape
 * is dropped and the rest of the document still converts.
 */
public suspend fun processConvertedShapeImage(
    msShape: MSShape,
    paragraph: ZWParagraph,
    headerFooterFileName: String = "",
    tcActions: ZWArrayList<TCAction>? = null,
    docxToZdocConversion: DocxToZdocConversion
) {
    try {
        // Collects relids already handled for this shape, so repeated image-data children with the
        // same id add the image only once.
        val rids = arrayListOf<String?>()
        if (msShape.type != null && msShape.type.equals("#_x0000_t202", ignoreCase = true)) {
            // The cast assumes shapes of this type are fallback pict nodes; if one is not, the
            // cast throws and the catch below skips the shape.
            val msFallBackPictChildNodes = msShape as MSFallBackPictChildNodes
            docxToZdocConversion.processFallBackShape(msFallBackPictChildNodes, paragraph, headerFooterFileName, tcActions)
            return
        }

        if (msShape.type != null && msShape.type.equals("#_x0000_t75", ignoreCase = true)) {
            for (item in msShape.children) {
                if (item is MSFallBackShapeImageData) {
                    val rid = item.relid
                    if (rids.contains(rid)) continue
                    if (rid != null) rids.add(rid)
                    rid?.let {
                        val image = getImageByRID(it, paragraph, docxToZdocConversion, headerFooterFileName, docxToZdocConversion.unzipper)
                        image?.let { visitShapeImage(msShape, paragraph, image, docxToZdocConversion, item) }
                    }

                }
            }
        }
    } catch (e: Exception) {
        // Shapes that fail to convert are skipped
    }
}

/**
 * Styles a resolved ZWImage from the shape's inline CSS-like style and appends it to the paragraph
 * as a run; other CommonImage kinds are ignored.
 */
suspend fun visitShapeImage(shape: MSShape, paragraph: ZWParagraph, image: CommonImage, docxToZdocConversion: DocxToZdocConversion, msImageData: MSFallBackShapeImageData) {
    if (image is ZWImage) {
        var width = 0.0
        var height = 0.0
        var zIndex = 0
        var top = 0.0
        var left = 0.0

        // Style of shape object
        val styleMap = shape.style?.let { msStyleToMap(it) }

        // Setting width
        styleMap?.get("width")?.let { width = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)) }

        // Setting height
        styleMap?.get("height")?.let { height = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(it)) }

        // Setting z-Index
        styleMap?.get("z-index")?.let { zIndex = it.toInt() }
        // Any z-index decides the wrap: a negative value such as "-251658240" places the image
        // behind text, and any other value places it in front. Without a z-index, the image keeps
        // its existing wrap type.
        try {
            // setting image wrap type
            if (styleMap?.get("z-index") != null && styleMap["z-index"]?.startsWith("-") == true) image.style.wrapType = ZWWrapType.behind
            else if (styleMap?.containsKey("z-index") == true) image.style.wrapType = ZWWrapType.front

        } catch (e: Exception) {
            Logger.e("Exception in getting image wrapType in visitShapeImage")
        }


        val wrapType = image.style.wrapType
        var isSquareWrap = wrapType?.equals(ZWWrapType.square) ?: false
        // Positions are computed only when a wrap type is set. If either computation throws, it
        // falls back to absolute zero offsets relative to the column or paragraph.
        if (wrapType?.name?.isNotEmpty() == true) {
            try {
                image.style.positionH = if (styleMap != null) docxToZdocConversion.getShapeHorizontalPosition(wrapType.name, styleMap) else null
            } catch (e: Exception) {
                val newZWPositionH = ZWPositionH(
                    0f,
                    "column",
                    "absolute"
                )
                image.style.positionH = newZWPositionH
            }

            try {
                image.style.positionV = if (styleMap != null) docxToZdocConversion.getShapeVerticalPosition(wrapType.name, styleMap) else null
            } catch (e: Exception) {
                val newZWPositionV = ZWPositionV(
                    null,
                    "paragraph",
                    "absolute",
                    0F
                )
                image.style.positionV = newZWPositionV
            }
        }

        val horizontalPosition = ZWSHAPE_POSITIONH_FROM_MAP["mso-position-horizontal-relative"]

        // Rotations containing "fd" go through the shape-rotation converter; other values are
        // parsed as plain integers. When the style has no rotation, the run block leaves rotation
        // null.
        styleMap?.get("rotation")?.let {
            if (it.lowercase().contains("fd")) {
                image.style.rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(it).toInt()
            } else {
                image.style.rotation = styleMap["rotation"]?.toInt()
            }
        }
        ?: run {
            image.style.rotation = styleMap?.get("rotation")?.toInt()
        }

        // to set wrap distance left, top, right and bottom
        image.style.mr = styleMap?.get("mso-wrap-distance-right")?.let { ConvertUtil.anyToInches(it) }
        // Wrap distances on all four sides are converted to inches and stay null when absent.
        image.style.ml = styleMap?.get("mso-wrap-distance-left")?.let { ConvertUtil.anyToInches(it) }
        image.style.mt = styleMap?.get("mso-wrap-distance-top")?.let { ConvertUtil.anyToInches(it) }
        image.style.mb = styleMap?.get("mso-wrap-distance-bottom")?.let { ConvertUtil.anyToInches(it) }
        if (shape.type == "#_x0000_t75") {
            image.style.wid_un = "px"
            image.style.ht_un = "px"
        }
        image.style.ht = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(height.toString())).toFloat()
        image.style.wid = ConvertUtil.removeUnit(ConvertUtil.anyUnitToPx(width.toString())).toFloat()

        // Ids containing "ShapeWriter" keep the numeric size with units stripped; all other shapes
        // have their size converted to pixels again.
        if (shape.id != null && shape.id?.contains("ShapeWriter") == true) {
            image.style.ht = ConvertUtil.clearUnits(height.toString()).toFloat()
            image.style.wid = ConvertUtil.clearUnits(width.toString()).toFloat()
        } else {
            image.style.ht = ConvertUtil.convertToPixels(height.toString()).toFloat()
            image.style.wid = ConvertUtil.convertToPixels(width.toString()).toFloat()
        }
        // Watermark shapes are tagged as picture watermarks, and their final width and height are
        // kept as the original size.
        if (shape.id != null && shape.id?.contains("watermark") == true) {
            image.style.wm_info = WatermarkInfo("picture")
            image.style.orginalWid = image.style.wid
            image.style.orginalHt = image.style.ht
        }
        // The image is given an opacity of 40 only when both gain and black level are present on
        // the image data.
        if (msImageData.msImageAttributes?.gain != null && msImageData.msImageAttributes?.blackLevel != null) {
            var opacity = 40
            image.style.op = opacity
        }
        paragraph.addRun(image as ZWRun)
    }
}

/**
 * Turns a tracked move destination into a plain insertion by copying its author, id, date and
 * child nodes.
 */
fun createMSInsFromMSMoveTo(msMoveTo: MSMoveTo): MSIns {
    val msIns = MSIns()
    msIns.date = msMoveTo.date
    msIns.id = msMoveTo.id
    msIns.author = msMoveTo.author
    msIns.nodes = msMoveTo.nodes
    return msIns
}

/**
 * Turns a tracked move source into a plain deletion by copying its author, id, date and child
 * nodes.
 */
fun createMSDelFromMSMoveFrom(msMoveFrom: MSMoveFrom): MSDel {
    val msDel = MSDel()
    msDel.date = msMoveFrom.date
    msDel.id = msMoveFrom.id
    msDel.author = msMoveFrom.author
    msDel.nodes = msMoveFrom.nodes
    return msDel
}
