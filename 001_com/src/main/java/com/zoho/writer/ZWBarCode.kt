/*
 * Renders a barcode to SVG text, PNG bytes or Base64 PNG, using Skia. Each public method first
 * gets a generator from the inherited getBarCodeGenerator, then passes it to a private renderer.
 * The renderer asks the generator for its metrics, sizes a canvas from them, wraps that canvas in
 * SkikoBarCodeCanvas and lets the generator draw onto it. The SVG path writes into an in-memory
 * stream that is read only after the SVG canvas is closed; the PNG path draws into an RGBA bitmap
 * and encodes it.
 */
package com.zoho.writer

import kotlin.io.encoding.Base64
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.DynamicMemoryWStream
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo
import org.jetbrains.skia.Rect
import org.jetbrains.skia.svg.SVGCanvas

public class ZWBarCode: ZWBarCodeBase {
    private fun getBarCodeSvgBytes(
        barCodeGenerator: BarCode,
        barCodeOptions: BarCodeOptions = BarCodeOptions(),
        fontProvider: PlatformFontProvider? = null,
    ): ByteArray {
        val barCodeMetrics = barCodeGenerator.calculateBarCodeMetrics(barCodeOptions, fontProvider)
        val ds = DynamicMemoryWStream()
        // The SVG bounds take the float metrics as they are, so fractional sizes survive here,
        // unlike in the PNG path.
        val rect = Rect.makeWH(barCodeMetrics.width, barCodeMetrics.height)
        val svgCanvas = SVGCanvas.make(rect, ds)
        val barCodeCanvas = SkikoBarCodeCanvas(svgCanvas, fontProvider)
        barCodeGenerator.draw(barCodeCanvas, barCodeOptions)
        // Closing finishes the SVG document in the stream, so this must come before bytesWritten
        // and read below.
        svgCanvas.close()
        return ByteArray(ds.bytesWritten()).also { ds.read(it, 0, it.size) }
    }

    private fun getBarCodePngBytesInternal(
        barCodeGenerator: BarCode,
        barCodeOptions: BarCodeOptions = BarCodeOptions(),
        fontProvider: PlatformFontProvider? = null,
    ): ByteArray? {
        val barCodeMetrics = barCodeGenerator.calculateBarCodeMetrics(barCodeOptions, fontProvider)
        val bitmap = Bitmap()
        val imgInfo = ImageInfo(
            barCodeMetrics.width.toInt(),
            barCodeMetrics.height.toInt(),
            ColorType.RGBA_8888,
            ColorAlphaType.PREMUL
        )
        bitmap.allocPixels(imgInfo)
        val imageCanvas = Canvas(bitmap)
        val barCodeCanvas = SkikoBarCodeCanvas(imageCanvas, fontProvider)
        barCodeGenerator.draw(barCodeCanvas, barCodeOptions)

        val img = Image.makeFromBitmap(bitmap)
        val data = img.encodeToData()
        // Encoding can yield null, which callers receive as-is from getBarCodePngBytes and as an
        // empty string from getBarCodeBase64.
        return data?.bytes
    }

    public fun getBarCodePngBytes (
        content: String,
        barCodeType: String,
        barCodeOptions: BarCodeOptions = BarCodeOptions(),
        fontProvider: PlatformFontProvider? = null
    ): ByteArray? {
        val barCodeGenerator = getBarCodeGenerator( content, barCodeType)
        return getBarCodePngBytesInternal(barCodeGenerator,barCodeOptions, fontProvider)
    }

    public fun getBarCodeBase64 (
        content: String,
        barCodeType: String,
        barCodeOptions: BarCodeOptions = BarCodeOptions(),
        fontProvider: PlatformFontProvider? = null
    ): String {
        val barCodeGenerator = getBarCodeGenerator( content, barCodeType);
        val barCodeByteArray = getBarCodePngBytesInternal(barCodeGenerator,barCodeOptions, fontProvider)
        if (barCodeByteArray != null) {
            return Base64.Default.encode(barCodeByteArray)
        } else {
            return ""
        }
    }

    public fun getBarCodeSvg(
        content: String,
        barCodeType: String,
        barCodeOptions: BarCodeOptions = BarCodeOptions(),
        fontProvider: PlatformFontProvider? = null
    ): String {
        val barCodeGenerator = getBarCodeGenerator( content,barCodeType);
        val barCodeByteArray = getBarCodeSvgBytes(barCodeGenerator, barCodeOptions, fontProvider)
        // The SVG bytes are decoded as UTF-8 text.
        return barCodeByteArray.decodeToString()
    }
}
