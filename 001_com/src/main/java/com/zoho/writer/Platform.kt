/*
 * Singleton of platform helpers that a shared rendering and export layer calls on the JVM. Shape
 * data is reformatted into a JSON string, sized, and rendered to PNG bytes through the shape
 * binder. QR codes are rendered with the qrcode library. Images are cropped and re-encoded with
 * Skia. HTML and EPUB exports are handed to JVMHtmlExport. The init block runs once, on first
 * access to the object, so the shape library is loaded before any shape call needs it.
 */
package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWDimension
import com.zoho.writer.docTree.styles.QRCodeInfo
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDataContainer
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.html.JVMHtmlExport
import com.zoho.writer.utils.TextMeasurer
import korlibs.crypto.encoding.base64
import kotlin.io.encoding.Base64
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.jetbrains.skia.Rect
import org.jetbrains.skia.Surface
import qrcode.QRCode

object Platform {

    // Load the native shape library before first use
    init {
        ShapeLibraryLoader.loadNativeLibrary()
    }

    /**
     * A plain ZWShapeData and a ZWGroupShapeData are reformatted by different HtmlUtil helpers;
     * any other container type fails the cast and throws. The size is computed from the same
     * reformatted string before rendering. The pair is returned only when rendering produced
     * bytes, so a failed render yields null and the computed size is dropped.
     */
    fun getShapeImageBase64(shapeData: ZWShapeDataContainer): Pair<String, ZWCSSDimensions>? {
        val shapeDataStr = if (shapeData is ZWShapeData) {
            HtmlUtil.getReformattedShapeData(shapeData)
        } else {
            HtmlUtil.getReformattedGrpShapeData(shapeData as ZWGroupShapeData)
        }
        val htWid = ShapeJVMUtil.getShapeRect(shapeDataStr)
        // The result is a complete PNG data URI that can be used directly as an image source,
        // unlike the bare Base64 string from getQRCodeBase64.
        val shapeImageBase64 = getShapeImageBytes(shapeDataStr)?.let{ "data:image/png;base64," + it.base64}


        return if(shapeImageBase64 != null ) {
            shapeImageBase64 to htWid
        } else {
            null
        }
    }

    /**
     * Any Exception from the binder lookup or the shape rendering is printed and turned into null,
     * so callers only need to handle null.
     */
    fun getShapeImageBytes(shapeData: String): ByteArray? {
        try {
            val app = ShapeJVMUtil.getAppBinderInstance()
            val export = ShapeJVMUtil.getExportDetailsInstance()
            val skDataByteArray = app.getShapeAssetUsingJSON(export, shapeData)
            return skDataByteArray
        } catch (ex: Exception) {
            println("ShapeConversionError:: $ex")
            return null
        }
    }

    fun getFontUrl(fontFace: String, fontVariant: String): String? {
        TODO("Not yet implemented")
    }

    /**
     * Returns null when the info has no values or those values give no QR string. Otherwise the
     * code is built as squares on a white background and rendered to bytes.
     */
    fun getQRCodeBytes(qrCodeInfo: QRCodeInfo): ByteArray? {
        val qrString = qrCodeInfo.values?.getQRString() ?: return null
        val qrCode = QRCode.ofSquares()
            .withBackgroundColor(0xFFFFFFFF.toInt()) // White background
            .build(qrString)
        return qrCode.renderToBytes()
    }

    /**
     * Plain Base64 with no data URI prefix.
     */
    fun getQRCodeBase64(qrCodeInfo: QRCodeInfo): String? {
        return getQRCodeBytes(qrCodeInfo)?.let { Base64.encode(it) }
    }

    fun getCharSize(char: String, style: ZWStyle, fontString: String? = null, fontManager: FontManager) : ZWDimension {
        return TextMeasurer.measure(char, style, fontString, fontManager)
    }

    /**
     * Rebuilds the uncropped size from the displayed size and the crop percentages, then scales
     * the whole source image to that size. It copies the visible window onto a transparent canvas
     * of the displayed size and encodes the result. On any Throwable, or when encoding yields no
     * data, the original bytes come back unchanged.
     */
    fun cropImageBytesImpl(
        imgStyle: ZWFloatObjStyle,
        cropPercentData: HtmlUtil.CropPercentData,
        imgBytes: ByteArray,
        imgFormat: String
    ): ByteArray {
        try {
            // 1. Calculate original dimensions from crop percentages
            val cropRect = cropPercentData.rect
            val croppedWid = imgStyle.wid
            val croppedHt = imgStyle.ht
            val heightPercentage = (100 - (cropRect.cropTop + cropRect.cropBottom))
            val widthPercentage = 100 - (cropRect.cropLeft + cropRect.cropRight)
            // Example: a width of 80 with cropLeft 10 and cropRight 10 leaves 80 percent visible,
            // so wid = 80*100/80 = 100. Then cropLeft = 10, srcX = 10, drawX = 0, and srcW =
            // min(100-10, 80-0) = 80.
            val wid = if (widthPercentage > 0) {
                 (croppedWid * 100) / widthPercentage
            } else {
                croppedWid
            }

            // When the vertical crops add up to 100 or more, no height is left to scale from, so
            // the displayed height is used as the full height, which avoids dividing by zero or by
            // a negative number.
            val ht = if (heightPercentage > 0) {
                (croppedHt * 100) / heightPercentage
            } else {
                croppedHt
            }

            // 2. Calculate exact crop offsets. Allow negative values (transparent space).
            val cropLeft = ((cropRect.cropLeft / 100.0) * wid).toInt()
            val cropTop = ((cropRect.cropTop / 100.0) * ht).toInt()
            
            // The final size of the cropped result (target size for drawn content)
            val outputWidth = croppedWid.toInt()
            val outputHeight = croppedHt.toInt()

            // 3. Process with Skia
            val srcImage = Image.makeFromEncoded(imgBytes)
            
            // Resize to original constraints (wid, ht)
            val resizeSurface = Surface.makeRasterN32Premul(wid.toInt(), ht.toInt())
            resizeSurface.canvas.drawImageRect(
                image = srcImage,
                src = Rect.makeXYWH(0f, 0f, srcImage.width.toFloat(), srcImage.height.toFloat()),
                dst = Rect.makeXYWH(0f, 0f, wid, ht)
            )
            val resizedImage = resizeSurface.makeImageSnapshot()
            
            // Create final transparent surface
            val outputSurface = Surface.makeRasterN32Premul(outputWidth, outputHeight)
            outputSurface.canvas.clear(0x00000000) // Transparent black (RGBA 0,0,0,0)

            // Calculate drawing parameters
            // If cropLeft < 0, we start drawing at `-cropLeft` in the output canvas.
            // The source image is drawn from 0.
            
            val drawX = if (cropLeft < 0) -cropLeft else 0
            // Negative crops pad with transparency. With width 80, cropLeft -10 and cropRight 0,
            // wid = 8000/110 ≈ 72.7 and cropLeft = -7, so the image is drawn from srcX 0 at drawX
            // 7 with srcW = min(72, 73) = 72.
            val drawY = if (cropTop < 0) -cropTop else 0
            
            // Source rect starts at max(0, cropLeft)
            val srcX = cropLeft.coerceAtLeast(0)
            val srcY = cropTop.coerceAtLeast(0)
            
            // Size to draw = min(available_in_source, remaining_canvas_space)
            val srcW = (resizedImage.width - srcX).coerceAtMost(outputWidth - drawX)
            val srcH = (resizedImage.height - srcY).coerceAtMost(outputHeight - drawY)
            
            // If the window lies wholly outside the scaled image, nothing is drawn and the output
            // stays fully transparent.
            if (srcW > 0 && srcH > 0) {
                 outputSurface.canvas.drawImageRect(
                    image = resizedImage,
                    src = Rect.makeXYWH(srcX.toFloat(), srcY.toFloat(), srcW.toFloat(), srcH.toFloat()),
                    dst = Rect.makeXYWH(drawX.toFloat(), drawY.toFloat(), srcW.toFloat(), srcH.toFloat())
                )
            }
            
            // Encode Result: PNG keeps transparency, everything else is encoded as JPEG
            val encodeFormat = if (cropPercentData.needsTransparency || imgFormat == "gif") {
                 EncodedImageFormat.PNG
            } else {
                 if (imgFormat == "jpeg" || imgFormat == "jpg") EncodedImageFormat.JPEG else EncodedImageFormat.JPEG
            }

            return outputSurface.makeImageSnapshot().encodeToData(encodeFormat)?.bytes ?: imgBytes
        } catch (ex: Throwable) {
            println("Exception in getCroppedImageBytes ::: $ex")
            return imgBytes
        }
    }

    /**
     * Defaults to inline mode with zipped output and passes every argument unchanged to
     * JVMHtmlExport.
     */
    fun getHtmlExportBytes(byteArray: ByteArray,
                           userInfoString: String? =null,
                           mode: String = "inline",
                           isZippedHtml: Boolean = true,
                           tcMode: String? = null,
                           fontCdnPath: String? = null
    ) : ByteArray {
        return JVMHtmlExport.getHtmlBytes(byteArray, userInfoString, mode, isZippedHtml, tcMode, fontCdnPath)
    }

    fun getEpubExportBytes(byteArray: ByteArray,
                           userInfoString: String? = null,
                           tcMode: String? = null,
                           fontCdnPath: String = ""
    ) : ByteArray {
        return JVMHtmlExport.getEpubBytes(byteArray, userInfoString, tcMode, fontCdnPath)
    }

    /**
     * The document string is encoded as UTF-8 bytes before delegation. The call suspends, and a
     * null result from the exporter is passed through.
     */
    suspend fun getHtmlString(docDataString: String,
                              userInfoString: String? = null,
                              mode: String = "inline",
                              fontCdnPath: String = ""
    ) : String? {
        return JVMHtmlExport.getHtmlString(docDataString.encodeToByteArray(), userInfoString, mode, fontCdnPath)
    }

    /**
     * Collects font requests in call order as maps under the keys "ff", "fw" and "fs". Repeated
     * requests are appended again, and the list is never cleared here.
     */
    class FontRequester {
        val fontsRequired: MutableList<Map<String, Any>> = mutableListOf()
        fun requestFont(familyName: String, weight: Int, italic: Boolean) {
            fontsRequired.add(mapOf("ff" to familyName, "fw" to weight, "fs" to italic))
        }
    }
}
