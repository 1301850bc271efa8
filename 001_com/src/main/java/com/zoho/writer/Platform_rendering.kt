/*
 * Builds a raster Skia surface with its sizes truncated to Int and wraps its canvas for barcode
 * drawing.
 */
package com.zoho.writer

import org.jetbrains.skia.Surface

fun getPlatformRenderer(width: Float, height: Float, fontProvider: PlatformFontProvider?): BarCodeCanvas {
    val surface = Surface.makeRasterN32Premul(width.toInt(), height.toInt())
    return SkikoBarCodeCanvas(surface.canvas, fontProvider)
}
