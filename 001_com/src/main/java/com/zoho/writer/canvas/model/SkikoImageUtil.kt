/*
 * Turns encoded image bytes or Base64 text into a Skia Image. The bytes go to Skia's decoder
 * first. Only if that throws IllegalArgumentException and the bytes look like SVG text are they
 * parsed as an SVG DOM and drawn onto a new bitmap.
 */
package com.zoho.writer.canvas.model

import korlibs.io.lang.Charsets
import korlibs.io.lang.toString

import kotlin.io.encoding.Base64

import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Data
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo
import org.jetbrains.skia.svg.SVGDOM

object SkikoImageUtil {
    fun getImageFromBytes(bytes: ByteArray): Image {
        return try {
            Image.makeFromEncoded(bytes)
        } catch (e: IllegalArgumentException) {
            if (isSvgByteArray(bytes)) {
                val skiaSvg = SVGDOM(Data.makeFromBytes(bytes))
                convertSvgToSkiaImage(skiaSvg)
            } else {
                // Decode failures on non-SVG bytes are rethrown unchanged to the caller.
                throw e
            }
        }
    }

    fun getImageFromBase64(base64: String): Image {
        val decodedBytes = Base64.decode(base64)
        return getImageFromBytes(decodedBytes)
    }

    private fun isSvgByteArray(bytes: ByteArray): Boolean {
        val string = bytes.toString(Charsets.UTF8).trimStart()
        // The case-insensitive contains also finds a tag that comes after an XML prologue or
        // leading markup.
        return string.startsWith("<svg") || string.contains("<svg", ignoreCase = true)
    }

    // Rasterizes the SVG at its viewBox size, falling back to 120x120 when none is given
    private fun convertSvgToSkiaImage(svgDom: SVGDOM): Image {
        val svgWidth = svgDom.root?.viewBox?.width ?: 120f
        val svgHeight = svgDom.root?.viewBox?.height ?: 120f
        // Fractional viewBox sizes are cut down by toInt, so a width of 99.6 gives 99 pixels.
        val imageInfo = ImageInfo(svgWidth.toInt(), svgHeight.toInt(), ColorType.RGBA_8888, ColorAlphaType.PREMUL)
        val bitmap = Bitmap()
        bitmap.allocPixels(imageInfo)
        val canvas = Canvas(bitmap)
        svgDom.setContainerSize(svgWidth, svgHeight)
        svgDom.render(canvas)
        canvas.close()
        // The bitmap is closed by use once the image has been made from it.
        return bitmap.use { Image.makeFromBitmap(it) }
    }
}
