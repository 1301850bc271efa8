/*
 * Draws a floating image node onto a canvas. draw loads the image if needed, builds a destination
 * rectangle from the margins or the rotation settings, draws any border and then the image
 * (cropped when a crop rect is set), and finally undoes its rotation and translation.
 * populateImageSrc chooses between a shape image and a plain image, and calls fetchImage with the
 * node and page ids when neither is at hand. cropImage renders a sub-rectangle to a raster
 * surface, decodes it again and writes a PNG copy to the temporary file system.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWWrapType
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import korlibs.io.async.runBlockingNoJs
import korlibs.io.file.std.tempVfs
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.skia.Image
import org.jetbrains.skia.Rect
import org.jetbrains.skia.Surface

/**
 * The image field is transient, so a deserialized node starts with image null and draw has to load
 * it again.
 */
@Serializable
open class CanvasFloatImage(
    override var left: Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    open var imgSrc: String,
    open val wrapType: ZWWrapType,
    @Transient
    open var image: Image? = null,
    var shapeDataString: String? = null
) : CanvasNode() {
    var style: CanvasImageBlockStyle = CanvasImageBlockStyle()
    var type: String? = null

    /**
     * When shape data is set, only the shape image is tried, and nothing is fetched if it returns
     * null. Otherwise a missing image leads to fetchImage, so image stays null for this draw.
     */
    open fun populateImageSrc(drawingContext: ZWDrawingContextApi) {
        val shapeStr = shapeDataString
        if (shapeStr != null) {
            drawingContext.getShapeImage(imgSrc, shapeStr)?.let {
                image = SkikoImageUtil.getImageFromBytes(it)
            }
        } else {
            val skiaImage = drawingContext.getImage(imgSrc)
            if (skiaImage != null) {
                image = SkikoImageUtil.getImageFromBytes(skiaImage)
            } else {
                drawingContext.fetchImage(imgSrc, nodeID, pageId)
            }
        }

    }

    /**
     * A source that is blank or only whitespace counts as unavailable, so draw does not try to
     * load it.
     */
    open fun isImageDataAvailable(): Boolean {
        return imgSrc.isNotBlank()
    }

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint,drawingContext: ZWDrawingContextApi,middleware: Middleware?) {
        if (image == null && isImageDataAvailable()) {
            populateImageSrc(drawingContext)
        }
        // Margins shrink the destination rect inward. For example, width 200 with left and right
        // margins of 10 gives x from 10 to 190; a missing margin counts as 0.
        var paddingLeft = style.margin?.left ?: 0f
        var paddingTop = style.margin?.top ?: 0f
        var paddingRight = style.margin?.right ?: 0f
        var paddingBottom = style.margin?.bottom ?: 0f
        var iParentRect = Rect(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            height - paddingBottom
        )

        // Everything after this uses node-local coordinates, and the negative translate at the end
        // must stay paired with it.
        canvas.translate(left, top)
        paint.resetPaint()
        if (style.rotation > 0) {
            // Rotate around the centre of the rotation box and centre the image inside it
            val centerX = style.rotationWidth / 2
            val centerY = style.rotationHeight / 2
            // Rotation is applied only when it is greater than zero, and restore below checks the
            // same condition, so save and restore stay balanced.
            canvas.save()
            canvas.rotate(style.rotation, centerX, centerY)
            // The margins are replaced by centring. A 100x60 rotation box with an 80x40 image
            // gives a centre of (50, 30) and an image rect from (10, 10) to (90, 50).
            paddingLeft = centerX - (style.rotImageWidth) / 2
            paddingTop = centerY - (style.rotImageHeight) / 2
            iParentRect = Rect(
                paddingLeft,
                paddingTop,
                paddingLeft + style.rotImageWidth,
                paddingTop + style.rotImageHeight,
            )
        }
        paint.setAndUseNodeAlpha(style.opacity)
        // Only the first border rect is used, and any of its coordinates that are missing fall
        // back to the image rect.
        val cellBorder = style.borders?.rects?.get(0)
        style.borders?.apply {
            val iTop: Float = cellBorder?.top ?: iParentRect.top
            val iLeft: Float =
                cellBorder?.left ?: iParentRect.left
            val iWidth: Float = cellBorder?.width ?: iParentRect.width
            val iHeight: Float =
                cellBorder?.height ?: iParentRect.height
            drawingContext.getZWCanvasBorder().drawBorder(canvas,iLeft,iTop,iWidth,iHeight,this.styles, null,this.styles.borderPosition ?: ZWBorderPosition.outer, drawingContext = drawingContext)
        }

            image?.let {
                // The crop rect is resolved against the image's own pixel size, and that region is
                // scaled into iParentRect. Without a crop rect, the whole image is scaled into it.
                val cropRect = style.cropRect?.toSkiaRect(it.width, it.height)
                if (cropRect != null) {
                    canvas.content.drawImageRect(it, cropRect, iParentRect, paint.toSkikoPaint())
                } else {
                    canvas.content.drawImageRect(it, iParentRect, paint.toSkikoPaint())
                }

            }

        if (style.rotation > 0) {
            canvas.restore()
        }
        canvas.translate(-left, -top)

    }


    /**
     * The snapshot is encoded and decoded again. A PNG copy is written to the temp VFS path while
     * the caller is blocked, and the call throws if encoding returns no data.
     */
    fun cropImage(image: Image, cropRect: Rect): Image {
        // Create a Skia surface that matches the size of the cropRect
        val surface = Surface.makeRasterN32Premul(cropRect.width.toInt(), cropRect.height.toInt())

        // Get the canvas from the surface
        val canvas = surface.canvas


        // Draw the cropped portion of the image onto the canvas
        canvas.drawImageRect(
            image,
            cropRect,  // Source rectangle (the crop area)
            Rect(0f, 0f, cropRect.width, cropRect.height)  // Destination rectangle (full surface)
        )

        // Get the final cropped image from the surface
        val croppedImage = surface.makeImageSnapshot()
        val imgData = croppedImage.encodeToData()
        if (imgData != null) {
            val image = Image.makeFromEncoded(imgData.bytes)

            // Save the cropped image to a PNG file
            runBlockingNoJs {
                saveCroppedImageToPng(image, "src/files/images/out.png")
            }

            return image
        }
        throw IllegalStateException("Failed to encode cropped image")


    }
    /**
     * Throws when encoding yields no data. Otherwise the bytes are written starting at offset zero
     * of the given temp VFS path.
     */
    suspend fun saveCroppedImageToPng(image: Image, filePath: String) {
        // Encode the image as PNG data
        val pngData = image.encodeToData() ?: throw IllegalStateException("Failed to encode image to PNG")

        // Write the PNG data to the given path in the temporary VFS
        tempVfs.vfs.writeChunk(filePath, pngData.bytes, 0L, false)
    }
}
