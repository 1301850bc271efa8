/*
 * Turns an image into a picture watermark centred on the page. processPictureWatermarkProps reads
 * width and height from the shape's style string and converts them to pixels. It writes those
 * sizes, together with fixed opacity, position and wrapping values, into the image's style.
 * Failures are logged under the conversion's UUID rather than thrown.
 */
package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.msStyleToMap
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWWrapType
import korlibs.io.util.toStringDecimal

class PictureWatermarkPropertyFiller(
    image: ZWImage,
    document: ZWDocument,
    docxToZdocConversion: DocxToZdocConversion
) {
    /**
     * Taken once at construction and used only to tag log lines.
     */
    val uuid: String = docxToZdocConversion.getUUID()
    val zwImage: ZWImage = image
    val zwDocument: ZWDocument = document

    fun processPictureWatermarkProps(msShape: MSShape, headerFooterFileName: String) {
        try {
            val shapeStyle = msShape.style?.let { msStyleToMap(it) }
            zwImage.style.apply {
                // The pixel value is rounded to three decimals through string formatting, so
                // 123.45678 becomes 123.457. A missing style or missing key gives 100.
                wid = shapeStyle?.get("width")?.let { ConvertUtil.unknownUnitToFloatPx(it).toStringDecimal(3, true).toFloat() }
                    ?: 100f
                ht = shapeStyle?.get("height")?.let { ConvertUtil.unknownUnitToFloatPx(it).toStringDecimal(3, true).toFloat() }
                    ?: 100f

                //setting original dimensions of image
                orginalWid = wid
                // The original size starts equal to the computed display size.
                orginalHt = ht
                // These fixed values apply to every picture watermark, whatever the shape
                // specifies.
                op = 40
                positionH = ZWPositionH(relativeTo = "page", type = "align", align = "center")
                positionV = ZWPositionV(align = "center", relativeTo = "page", type = "align")
                wm_info = WatermarkInfo.picture
                wrapType = ZWWrapType.behind
            }
            ConversionLogger(uuid).printInfo("Image watermark successfully processed")
        } catch (e: Exception) {
            ConversionLogger(uuid).printError("WATERMARK: Exception in processing picture watermark", e)
        }
    }
}
