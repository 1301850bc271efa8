/*
 * Defines a serializable canvas block that shows an image, loading its pixels lazily through the
 * drawing context and drawing them inside margins, with optional rotation, border, opacity and
 * source cropping. Because `image` is transient, a deserialized block starts without pixels, so
 * `draw` first calls `populateImageSrc` whenever image data is described. `draw` then translates
 * to the block origin, optionally rotates inside a save/restore pair, draws the border, applies
 * opacity and middleware, draws the image, and translates back. `cropImage` and
 * `saveCroppedImageToPng` are standalone helpers that do not touch the block's state.
 */
package com.zoho.writer.canvas.model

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

@Serializable
class CanvasImageBlock(
    override var left : Float,
    override var top: Float,
    override var width: Float,
    override var height: Float,
    @Transient var image: Image? = null,
    override var style: CanvasBlockStyle
) : CanvasBlock(){
    /**
     * When non-null, image loading takes the shape path with `getShapeImage` instead of
     * `getImage`/`fetchImage`.
     */
    var shapeDataString: String? = null
    var type: String? = null
    var imgSrc: String = ""

    /**
     * On the shape path a null result leaves `image` unchanged and nothing is fetched; on the
     * plain path a cache miss starts `fetchImage` with `nodeID` and `pageId`, so `image` stays
     * null for the current draw.
     */
    fun populateImageSrc(
        drawingContext: ZWDrawingContextApi
    ) {
        val shapeData = shapeDataString
        if (shapeData != null) {
            drawingContext.getShapeImage(imgSrc, shapeData)?.let {
                image = SkikoImageUtil.getImageFromBytes(it)
            }
        } else {
            drawingContext.getImage(imgSrc)?.let {
                image = SkikoImageUtil.getImageFromBytes(it)
            } ?: run {
                drawingContext.fetchImage(imgSrc, nodeID, pageId)
            }
        }
    }
    fun isImageDataAvailable() : Boolean {
        // Returns false only when `imgSrc` is blank and there is no non-blank shape data; either
        // source alone is enough.
        if (imgSrc.isBlank() && shapeDataString.isNullOrBlank()) {
            return false
        }
        return true
    }

    override fun draw(canvas: ZWCanvas, paint: ZWCanvasPaint, drawingContext: ZWDrawingContextApi, middleware: Middleware?) {
        // While a fetch is pending, `image` stays null, so this draw shows the border but no
        // picture.
        if (image == null) {
            if (isImageDataAvailable()) {
                populateImageSrc(drawingContext)
            }
        }
        // Any other style type draws nothing and leaves the canvas untranslated.
        if (style is CanvasImageBlockStyle) {
            val style = style as CanvasImageBlockStyle
            val marginLeft = style.margin?.left ?: 0f
            val marginTop = style.margin?.top ?: 0f
            val marginRight = style.margin?.right ?: 0f
            val marginBottom = style.margin?.bottom ?: 0f
            // Coordinates are block-local because of the translate below; e.g. width 200, height
            // 100 and 10 on each margin give Rect(10, 10, 190, 90).
            var imageRect = Rect(marginLeft, marginTop, width - marginRight, height - marginBottom)

            canvas.translate(left, top)
            paint.resetPaint()
            // Only positive rotation enters this branch; e.g. rotationWidth 200 and rotImageWidth
            // 120 give centerX 100, newLeft 40, newRight 160, replacing the margin rect.
            if (style.rotation > 0f) {
                // Define a rectangular region to rotate around the center
                val centerX = style.rotationWidth / 2
                val centerY = style.rotationHeight / 2
                canvas.save()
                canvas.rotate(style.rotation, centerX, centerY)
                val newLeft = centerX - (style.rotImageWidth / 2)
                val newTop = centerY - (style.rotImageHeight / 2)
                val newRight = newLeft + style.rotImageWidth
                val newBottom = newTop + style.rotImageHeight
                imageRect = Rect(newLeft, newTop, newRight, newBottom)
            }
            val border = style.borders
            // Borders
            val borderRect: CanvasBorderRect? = border?.rects?.get(0)
            border?.let {
                val borderLeft = borderRect?.top ?: imageRect.top
                val borderRight = borderRect?.left ?: imageRect.left
                val borderWidth = borderRect?.width ?: imageRect.width
                val borderHeight = borderRect?.height ?: imageRect.height
                drawingContext.getZWCanvasBorder().drawBorder(
                    canvas = canvas,
                    left = borderRight,
                    top = borderLeft,
                    width = borderWidth,
                    height = borderHeight,
                    borders = border.styles,
                    borderRadius = null,
                    borderPosition = border.styles.borderPosition ?: ZWBorderPosition.outer,
                    drawingContext = drawingContext
                )
            }
            // Opacity is applied after the border call and before the image is drawn.
            paint.setAndUseNodeAlpha(style.opacity)
            middleware?.execute(canvas.content, nodeID)

            image?.let { image ->
                //skia image crop
                style.cropRect?.let { background ->

                    val createCustomRect =
                        background.toSkiaRect(image.width, image.height)

                    // If the crop cannot be converted to a pixel rect for this image size, the
                    // image is skipped entirely.
                    createCustomRect?.let {customRect ->
                        canvas.content.drawImageRect(
                            image = image,
                            src = customRect,
                            dst = imageRect,
                            paint = paint.toSkikoPaint()
                        )
                    }

                } ?: run {
                    canvas.content.drawImageRect(image, imageRect, paint.toSkikoPaint())
                }
            }
            if (style.rotation > 0f) {
                // Pairs with the `save` above and uses the same condition, so the canvas save
                // stack stays balanced.
                canvas.restore()
            }
            // Undoes the earlier translate so later blocks draw in the caller's coordinates.
            canvas.translate(-left, -top)
        }
    }
    /**
     * Truncates the crop size to whole pixels, draws that region into a new raster surface, then
     * re-encodes the snapshot and decodes it again to return a separate image; throws when
     * encoding yields no bytes.
     */
    fun cropImage(image: Image, cropRect: Rect): Image {
        // Create a Skia Surface to draw the cropped image
        val surface = Surface.makeRasterN32Premul(cropRect.width.toInt(), cropRect.height.toInt())
        val canvas = surface.canvas

        // Draw the cropped portion of the image into the surface
        canvas.drawImageRect(
            image,
            cropRect, // Source rect from original image
            Rect(0f, 0f, cropRect.width, cropRect.height) // Destination rect on the surface
        )

        // Get the resulting cropped image
        val croppedImage = surface.makeImageSnapshot()

        // Re-encode the snapshot into a standalone image
        croppedImage.encodeToData()?.bytes?.let {
            val imageOut = Image.makeFromEncoded(it)
            runBlockingNoJs { }
            return imageOut
        } ?: throw IllegalStateException("Failed to encode cropped image")
    }

    // Encodes the image as PNG and writes it to the given path of the temp VFS' file system
    suspend fun saveCroppedImageToPng(image: Image, filePath: String) {
        val pngData = image.encodeToData() ?: throw IllegalStateException("Failed to encode image to PNG")
        // Writes the full encoded byte array starting at offset 0 of `filePath`.
        tempVfs.vfs.writeChunk(filePath, pngData.bytes, 0L, false)
    }
}
