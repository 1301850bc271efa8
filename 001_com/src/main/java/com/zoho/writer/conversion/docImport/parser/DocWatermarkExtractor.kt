package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.model.DocBlipData
import com.zoho.writer.conversion.docImport.model.DocFspa
import com.zoho.writer.conversion.docImport.model.DocImageWatermark
import com.zoho.writer.conversion.docImport.model.DocShapeData
import com.zoho.writer.conversion.docImport.model.DocWatermark
import com.zoho.writer.conversion.docImport.model.DocWatermarks
import com.zoho.writer.conversion.docImport.model.Fib
import com.zoho.writer.conversion.docImport.model.decodeUtf16LeNullTerminated

/**
 * Extracts watermark information from a DOC file's PlcfSpa and OfficeArt shape data.
 *
 * The extraction process:
 * 1. Parse PlcfSpa from the table stream (via [DocDrawingParser.parsePlcfSpa])
 * 2. Match FSPAs to OfficeArt shapes (via SPID)
 * 3. Filter for watermark shapes with a positive size
 * 4. Classify as image watermark (picture shapes) or text watermark (everything else)
 * 5. Decode gtextUNICODE from UTF-16LE to get the watermark text
 */
class DocWatermarkExtractor(
    private val tableStream: ByteArray,
    private val fib: Fib,
    private val officeArtShapes: Map<Int, DocShapeData>,
    private val officeArtBlips: List<DocBlipData?>
) {
    companion object {
        private val SUPPORTED_IMAGE_TYPES = setOf("png", "jpeg", "bmp")

        // A gtextBoolean flag counts only when both its value bit and its "use" bit (idx + 16) are set.
        private fun buildTextWatermarkBit(
            gtextBoolSeen: Boolean,
            gtextBoolRaw: Int,
            idx: Int
        ): Boolean = gtextBoolSeen && (gtextBoolRaw shr idx) and 0x1 == 1 && (gtextBoolRaw shr (idx + 16)) and 0x1 == 1
    }

    fun extract(): DocWatermarks {
        // With no shapes, no FSPA can match, so the table stream is never read.
        if (officeArtShapes.isEmpty()) return DocWatermarks.EMPTY
        // FIB fcLcb index 41: PlcfSpa (main document)
        val spaEntry = fib.getFcLcb(41) ?: return DocWatermarks.EMPTY
        if (spaEntry.isEmpty) return DocWatermarks.EMPTY

        val spaStart = spaEntry.fc
        val spaEnd = spaStart + spaEntry.lcb
        // Offsets are widened to Long so fc + lcb cannot overflow Int. A negative start, or a
        // range past the table stream, yields no watermarks instead of an exception from
        // copyOfRange.
        if (spaStart < 0L || spaEnd < spaStart || spaEnd > tableStream.size.toLong()) return DocWatermarks.EMPTY

        val spaData = tableStream.copyOfRange(
            spaStart.toInt(),
            spaEnd.toInt()
        )
        val fspas = DocDrawingParser.parsePlcfSpa(spaData)
        if (fspas.isEmpty()) return DocWatermarks.EMPTY

        val textWatermarks = mutableListOf<DocWatermark>()
        val imageWatermarks = mutableListOf<DocImageWatermark>()

        for (fspa in fspas) {
            // An FSPA whose SPID has no OfficeArt shape is skipped.
            val shape = officeArtShapes[fspa.spid] ?: continue
            if (!shape.isWatermark) continue
            // A zero or negative anchor size leaves nothing to place, so the shape is dropped
            // before classification.
            if (fspa.widthPx <= 0f || fspa.heightPx <= 0f) continue

            if (shape.isPicture) {
                buildImageWatermark(shape, fspa)?.let { imageWatermarks.add(it) }
            } else {
                buildTextWatermark(shape, fspa)?.let { textWatermarks.add(it) }
            }
        }

        return DocWatermarks(textWatermarks, imageWatermarks)
    }

    private fun buildTextWatermark(shape: DocShapeData, fspa: DocFspa): DocWatermark? {
        // Extract gtextUNICODE (property 192) — the text content of the WordArt watermark
        val gtext = shape.foptProperties[192]
            ?.complexData
            ?.decodeUtf16LeNullTerminated()
        // A text watermark needs non-empty text, so a missing or empty gtextUNICODE reports
        // nothing for this shape.
        if (gtext.isNullOrEmpty()) return null

        // Extract font name (gtextFont, property 197)
        val fontName = shape.foptProperties[197]
            ?.complexData
            ?.decodeUtf16LeNullTerminated()

        // Extract gtextBoolean flags (property 255)
        val gtextBool = shape.foptProperties[255]
        // An absent property reads as 0, and gtextBoolHasOp also forces every flag to false in
        // that case.
        val gtextBoolRaw = gtextBool?.value ?: 0
        val gtextBoolHasOp = shape.foptProperties.containsKey(255)

        val fillColorHex = shape.fillColorHex
        val rotationDegrees = shape.rotationDegrees
        val widthPx = fspa.widthPx
        val heightPx = fspa.heightPx
        // Each flag needs its value bit and its use bit: with idx 0, raw 0x00010001 gives true and
        // raw 0x00000001 gives false.
        val bit0 = buildTextWatermarkBit(gtextBoolHasOp, gtextBoolRaw, 0)
        val bit1 = buildTextWatermarkBit(gtextBoolHasOp, gtextBoolRaw, 1)
        val bit3 = buildTextWatermarkBit(gtextBoolHasOp, gtextBoolRaw, 3)
        val bit4 = buildTextWatermarkBit(gtextBoolHasOp, gtextBoolRaw, 4)
        val bit5 = buildTextWatermarkBit(gtextBoolHasOp, gtextBoolRaw, 5)
        // Arguments are positional, and the flags go in the order 5, 4, 3, 0, 1. Any change here
        // must follow DocWatermark's parameter order.
        return DocWatermark(
            gtext,
            fontName,
            fillColorHex,
            rotationDegrees,
            widthPx,
            heightPx,
            bit5,
            bit4,
            bit3,
            bit0,
            bit1,
        )
    }

    private fun buildImageWatermark(shape: DocShapeData, fspa: DocFspa): DocImageWatermark? {
        val blipIdx = shape.blipIndex
        if (blipIdx <= 0) return null // 0 = no blip, 1-based otherwise

        // blipIndex 1 maps to element 0. An index past the end of the list gives no watermark.
        val blip = officeArtBlips.getOrNull(blipIdx - 1) ?: return null
        // Other blip formats drop the shape entirely. It is not retried as a text watermark.
        if (blip.imageType !in SUPPORTED_IMAGE_TYPES) return null

        val margins = shape.wrapMargins

        return DocImageWatermark(
            imageBytes = blip.imageBytes,
            imageType = blip.imageType,
            widthPx = fspa.widthPx,
            heightPx = fspa.heightPx,
            rotation = shape.rotationDegrees,
            hasWashout = shape.hasPictureWashout,
            marginTopIn = margins.top,
            marginBottomIn = margins.bottom,
            marginLeftIn = margins.left,
            marginRightIn = margins.right,
        )
    }
}
