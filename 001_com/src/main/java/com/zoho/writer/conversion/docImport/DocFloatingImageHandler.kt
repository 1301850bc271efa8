package com.zoho.writer.conversion.docImport

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.docImport.model.DocFspa
import com.zoho.writer.conversion.docImport.model.DocShapeData
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Handles floating (non-inline) images positioned via FSPA in DOC files.
 *
 * Creates ZWImage elements with positioning, wrap type, size,
 * rotation and wrap margins from the DOC file.
 */
class DocFloatingImageHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument
) {

    companion object {
        private val SUPPORTED_IMAGE_TYPES = setOf("png", "jpeg", "bmp")
    }

    /**
     * Process a floating image FSPA entry and attach it to the paragraph.
     *
     * Returns true if the image was successfully created.
     */
    fun handle(zwPara: ZWParagraph, fspa: DocFspa, shape: DocShapeData): Boolean {
        val blipIndex = shape.blipIndex
        // blipIndex is 1-based, so 1 selects the first blip. A value of 0 or below means the shape
        // has no picture.
        if (blipIndex <= 0) return false

        val blip = parser.officeArtBlips.getOrNull(blipIndex - 1) ?: return false
        // Rejected images return false before createImage, so the paragraph and image list stay
        // unchanged.
        if (blip.imageType !in SUPPORTED_IMAGE_TYPES) return false
        // A zero or negative size on either axis is rejected.
        if (fspa.widthPx <= 0f || fspa.heightPx <= 0f) return false

        val zwImage = zwPara.createImage(
            bytes = blip.imageBytes,
            height = fspa.heightPx,
            width = fspa.widthPx,
            format = blip.imageType
        )

        val style = zwImage.style

        // Set size
        style.wid = fspa.widthPx
        style.ht = fspa.heightPx

        // Set wrap type
        val wrapType = fspa.wrapType
        style.wrapType = wrapType

        // Set absolute positioning
        style.positionH = fspa.buildPositionH(shape)
        style.positionV = fspa.buildPositionV(shape)

        // Square wrapping marks its margins as explicitly added
        if (wrapType == ZWWrapType.square) {
            style.isMarginAdded = true
        }

        // Set wrap margins from DOC shape properties
        val margins = shape.wrapMargins
        // Only margins present in the shape are written. Each is formatted with 4 decimals.
        margins.top?.let { style.setMarginTop(DocUnits.formatInches(it, 4)) }
        margins.bottom?.let { style.setMarginBottom(DocUnits.formatInches(it, 4)) }
        margins.left?.let { style.setMarginLeft(DocUnits.formatInches(it, 4)) }
        margins.right?.let { style.setMarginRight(DocUnits.formatInches(it, 4)) }

        // Set rotation and compute rotated bounding box
        val rotation = shape.rotationDegrees
        if (rotation != 0) {
            style.rotation = rotation
            val radians = rotation * PI / 180.0
            // Taking the absolute value keeps the box positive in every quadrant, such as 135° or
            // -45°.
            val cosR = Math.abs(cos(radians))
            val sinR = Math.abs(sin(radians))
            // For a 100 x 50 image at 90°, the box is 50 x 100. At 45°, both sides are about
            // 106.07.
            style.setRotateWidth(fspa.widthPx * cosR + fspa.heightPx * sinR)
            style.setRotateHeight(fspa.widthPx * sinR + fspa.heightPx * cosR)
        }

        // Add to document's image list
        zwDocument.images.add(zwImage)

        return true
    }
}
