/*
 * Loads a float image's picture from a shape rendering instead of a plain source. populateImageSrc
 * asks the drawing context for bytes built from imgSrc and shapeData, then decodes them into
 * image.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWWrapType
import com.zoho.writer.canvas.ZWDrawingContextApi
import org.jetbrains.skia.Image

class CanvasShapeImage(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    override var imgSrc: String,
    override val wrapType: ZWWrapType,
    val shapeData: String,
    override var image: Image? = null
) : CanvasFloatImage(
    left = left,
    top = top,
    width = width,
    height = height,
    imgSrc = imgSrc,
    wrapType = wrapType,
    image = image,
) {

    override fun populateImageSrc(drawingContext: ZWDrawingContextApi) {
        val imageBytes = drawingContext.getShapeImage(imgSrc, shapeData)
        // Keep the current image when no shape bytes are returned
        imageBytes?.let { image = SkikoImageUtil.getImageFromBytes(it) }
    }

    override fun isImageDataAvailable(): Boolean {
        // Only checks that shape data is present, not whether image has been decoded yet.
        return shapeData.isNotBlank()
    }
}
