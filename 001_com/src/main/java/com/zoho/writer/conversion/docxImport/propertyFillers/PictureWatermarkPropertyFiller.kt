/*
 * Turns a shape that carries fallback image data into a picture watermark on the target Image
 * node. The shape's style string is parsed into a map, and that map drives the size, wrap type,
 * position, rotation and wrap margins, while the image data decides the opacity. Position is
 * worked out by ShapePropertyFiller, with fixed fallbacks if it fails. Errors in the outer block
 * are logged and not rethrown, which can leave the image only partly filled.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.docxExport.MSConstant.WATERMARK
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import korlibs.io.util.toStringDecimal

/**
 * Holds the target image, the document and the conversion object so that
 * processPictureWatermarkProps can write into the image and log through the converter.
 */
class PictureWatermarkPropertyFiller(
    image: Image,
    document: ZWDocument,
    docxToZdocConversion: DocxToZdocConversion
) {
    val docxToZdocObj: DocxToZdocConversion = docxToZdocConversion
    val zwImage: Image = image
    val zwDocument: ZWDocument = document

    fun processPictureWatermarkProps(msShape: MSShape, msImageData: MSFallBackShapeImageData) {
        try {
            val pictureStyleMap = msShape.style?.msStyleToMap()

            // Set Image style
            zwImage.style.wid = pictureStyleMap?.get("width")?.let {
                // The size is converted to pixels and rounded to three decimals by going through a
                // string, so 123.45678 becomes 123.457. A missing value or a missing style falls
                // back to 100.
                ConvertUtil.anyUnitToFloatPx(it).toStringDecimal(3, true).toFloat()
            } ?: 100f
            zwImage.style.ht = pictureStyleMap?.get("height")?.let {
                ConvertUtil.anyUnitToFloatPx(it).toStringDecimal(3, true).toFloat()
            } ?: 100f
            // The original size starts out equal to the size just imported.
            zwImage.style.orginalWid = zwImage.style.wid
            zwImage.style.orginalHt = zwImage.style.ht
            // Opacity is changed only when both gain and blackLevel are present, and otherwise
            // keeps its prior value.
            if (msImageData.gain != null && msImageData.blackLevel != null) {
                zwImage.style.op = WATERMARK.IMAGEWATERMARK.DEFAULT_OPACITY
            }

            //set wrap type and its props
            val isSquareWrap = msShape.children.filterIsInstance<MSFallBackShapeWrapProps>()
                .mapNotNull { it.type }
                .firstOrNull { it.value == ConversionConstants.SHAPE.WRAPTYPE.SQUARE }

            // Square wrap when the shape asks for it or is placed by both top and left
            if (isSquareWrap != null ||
                (pictureStyleMap?.containsKey("top") == true && pictureStyleMap.containsKey("left"))
            ) {
                zwImage.style.wrapType = ZWWrapType.square
            } else if (pictureStyleMap?.get("z-index")?.startsWith("-") == true) {
                // A negative z-index such as "-5" puts the image behind the text, but only when
                // square wrap was not chosen first.
                zwImage.style.wrapType = ZWWrapType.behind
            } else if (pictureStyleMap?.containsKey("z-index") == true) {
                // Any other z-index puts the image in front. With no z-index and no square wrap,
                // the wrap type keeps whatever it already held.
                zwImage.style.wrapType = ZWWrapType.front
            }

            //set position
            val wrapType = zwImage.style.wrapType
            // Positions are set only when there is a wrap type, whether it was set above or was
            // already on the image.
            if (!wrapType?.name.isNullOrEmpty()) {
                try {
                    zwImage.style.positionH =
                        pictureStyleMap?.let {
                            // A null style map gives a null positionH and not the fallback.
                            ShapePropertyFiller(docxToZdocObj)
                                .getShapeHorizontalPosition(
                                    wrapType?.name,
                                    it
                                )
                        }
                } catch (ex: Throwable) {
                    // If the horizontal lookup throws, the image is placed at zero from the
                    // column.
                    zwImage.style.positionH =
                            ZWPositionH(0f, "column", "absolute")
                }

                try {
                    zwImage.style.positionV =
                        pictureStyleMap?.let {
                            ShapePropertyFiller(docxToZdocObj)
                                .getShapeVerticalPosition(
                                    wrapType?.name,
                                    it
                                )
                        }
                } catch (ex2: Throwable) {
                    // If the vertical lookup throws, the image is placed at zero from the
                    // paragraph.
                    zwImage.style.positionV =
                            ZWPositionV(from = "paragraph", type = "absolute", top = 0f)
                }
            }
            // A rotation containing "fd", in either case, goes through the shape rotation
            // conversion, and the result is truncated to an Int.
            if (pictureStyleMap?.get("rotation")?.lowercase()?.contains("fd") == true){
                zwImage.style.rotation = ConvertUtil.MSShapeRotationToZWShapeRotation(pictureStyleMap["rotation"]).toInt()
            }else{
                // A fractional rotation is truncated to whole degrees. A non-numeric one throws
                // here, and the outer catch then skips the margins, the units and wm_info.
                zwImage.style.rotation = pictureStyleMap?.get("rotation")?.toFloat()?.toInt()
            }
            //set margin
            zwImage.style.mr  =
                pictureStyleMap?.get("mso-wrap-distance-right")?.let { ConvertUtil.anyToInches(it) }
            // Each margin is converted to inches, and it is set to null when its key is absent.
            zwImage.style.ml =
                pictureStyleMap?.get("mso-wrap-distance-left")?.let { ConvertUtil.anyToInches(it) }
            zwImage.style.mt =
                pictureStyleMap?.get("mso-wrap-distance-top")?.let { ConvertUtil.anyToInches(it) }
            zwImage.style.mb =
                pictureStyleMap?.get("mso-wrap-distance-bottom")?.let { ConvertUtil.anyToInches(it) }

            // Units become px only for this shape type. For other types the unit fields keep their
            // prior values.
            if(msShape.type != null && msShape.type.equals("#_x0000_t75")){
                zwImage.style.wid_un = "px"
                zwImage.style.ht_un = "px"
            }
            // This is set last, so the image is marked as a picture watermark only after every
            // earlier step has succeeded.
            zwImage.style.wm_info = WatermarkInfo.picture
            docxToZdocObj.conversionLogger.printInfo("Image watermark successfully processed")
        } catch (ex: Exception) {
            // Only Exception is caught here, so other Throwables propagate to the caller.
            docxToZdocObj.conversionLogger.printError("WATERMARK: Exception in processing picture watermark", ex)
        }

    }
}
