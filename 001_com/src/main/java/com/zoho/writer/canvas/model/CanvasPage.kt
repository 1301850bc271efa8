/*
 * Models one document page that paints itself onto a layered canvas. drawPage fills the background
 * layer, clips to the page bounds and draws header, body and footer between a save and a restore.
 * The body pass draws in layers: behind-wrapped floats first, then child nodes each shifted to its
 * own offset, then the border, notes, inline text boxes and the remaining floats, with
 * front-wrapped ones last. Children sit in a concurrent map keyed by node ID, and put and
 * clearCache keep that map in step with an LRU cache of recorded pictures.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.ZWWrapType
import com.zoho.writer.canvas.Middleware
import com.zoho.writer.canvas.ZWCanvas
import com.zoho.writer.canvas.ZWCanvasPaint
import com.zoho.writer.canvas.ZWDrawingContextApi
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.ZWConcurrentMap
import korlibs.datastructure.LRUCache
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.FilterMode
import org.jetbrains.skia.FilterTileMode
import org.jetbrains.skia.IRect
import org.jetbrains.skia.Image
import org.jetbrains.skia.Matrix33
import org.jetbrains.skia.Paint
import org.jetbrains.skia.Picture
import org.jetbrains.skia.PictureRecorder
import org.jetbrains.skia.Rect
import org.jetbrains.skia.Surface
import org.jetbrains.skia.svg.SVGDOM

/**
 * Serializable page geometry and content; svgBorder and viewCache are Transient, so they are left
 * out of serialization and start from their defaults after decoding.
 */
@Serializable
open class CanvasPage(
  override var left: Float,
  override var top: Float,
  override var width: Float,
  override var height: Float,
) : CanvasContainer(), CanvasFloatContainer {

  override var children: ZWConcurrentMap<String, CanvasNode> = ZWConcurrentMap()
  override var borders: CanvasContainerBorders? = null
  /**
   * Note sections keyed by their nodeID, filled by addNoteViewToPage and drawn after the border.
   */
  val noteViews: ZWConcurrentMap<String, CanvasEndNoteFootNoteSection> = ZWConcurrentMap()
  override var floatObjects: ZWCanvasFloatObjects = ZWCanvasFloatObjects()
  override var inlineTextBoxes: ZWConcurrentMap<String, CanvasTextBoxSection> = ZWConcurrentMap()

  @Transient
  var svgBorder: Image? = null

  override var bgc: ZWColor = ZWColor.WHITE
  var pageNo: Int = 1
  var headerId: String = ""
  var footerId: String = ""

  @Transient
  val viewCache: LRUCache<String, Picture> = LRUCache(maxMemory = 10000L)

  fun drawPage(
    canvas: ZWCanvas,
    paint: ZWCanvasPaint,
    header: CanvasHeaderFooterSection?,
    footer: CanvasHeaderFooterSection?,
    drawingContext: ZWDrawingContextApi,
    middleware: Middleware? = null
  ) {
    //For Dark mode
    paint.setZWColor(if (drawingContext.darkMode) ZWColor.DM_BLACK else bgc)
    // One rect in page-local coordinates serves as both the background fill and the clip.
    val paintRect: Rect = Rect(0f, 0f, width, height)
    canvas.background.drawRect(paintRect, paint.toSkikoPaint())
    // Middleware runs after the background fill, with the content canvas and this page's nodeID.
    middleware?.execute(arrayOf(canvas.content, nodeID))

    // The clip is scoped by save and restore so it does not carry over to whatever is drawn after
    // this page.
    canvas.save()
    canvas.clipRect(paintRect)
    header?.draw(canvas, paint, drawingContext)
    // Calls this page's own draw for the body, between the header and the footer.
    CanvasPage@ draw(canvas, paint, drawingContext, middleware)
    footer?.draw(canvas, paint, drawingContext, middleware)
    canvas.restore()
  }

  override fun draw(
    canvas: ZWCanvas,
    paint: ZWCanvasPaint,
    drawingContext: ZWDrawingContextApi,
    middleware: Middleware?
  ) {
    // While header or footer editing is active the body is dimmed, so every exit from this method
    // must reset the alpha, including the early return below.
    if (drawingContext.isHFActive) {
      // about 30% opacity
      paint.setAndUseNodeAlpha(77)
    }
    // The border image is fetched only while svgBorder is still null, so after one successful load
    // later draws skip the fetch.
    if (borders?.image?.borderSvg != null && svgBorder == null) {
      val imgSrc = borders?.image?.borderSvg + ".png"
      if (imgSrc.isNotBlank()) {
        // With no bytes, the rest of the body is skipped for this call; svgBorder stays null, so
        // the next draw tries again.
        val bytes = drawingContext.getImage(imgSrc) ?: run {
          if (drawingContext.isHFActive) {
            paint.resetNodeAlpha()
          }
          return
        }
        svgBorder = SkikoImageUtil.getImageFromBytes(bytes)
      }
    }
    // Behind-wrapped images draw at once so they end up under the children; front and other wraps
    // are held back for later.
    val frontImages = ZWArrayList<CanvasFloatImage>()
    val otherImages = ZWArrayList<CanvasFloatImage>()
    floatObjects.images.forEach { img ->
      when (img.value.wrapType) {
        ZWWrapType.behind -> {
          img.value.draw(canvas, paint, drawingContext)
        }
        ZWWrapType.front -> {
          frontImages.add(img.value)
        }
        else -> {
          otherImages.add(img.value)
        }
      }
    }
    val frontTxtBoxes = ZWArrayList<CanvasTextBoxSection>()
    val otherTxtBoxes = ZWArrayList<CanvasTextBoxSection>()
    // Text boxes compare their wrap type as plain strings, not as ZWWrapType values.
    floatObjects.textboxes.forEach { img ->
      when (img.value.wrapType) {
        "behind" -> {
          img.value.draw(canvas, paint, drawingContext)
        }
        "front" -> {
          frontTxtBoxes.add(img.value)
        }
        else -> {
          otherTxtBoxes.add(img.value)
        }
      }
    }
    // With middleware, children are drawn in ascending start order; without it, in the map's own
    // iteration order.
    if (middleware != null) {
      children.values.sortedBy { it.start }.forEach {
        // Each child draws in local coordinates and the translation is undone afterwards; a child
        // at (40, 100) has its origin at page point (40, 100).
        canvas.translate(it.left, it.top)
        it.draw(canvas, paint, drawingContext, middleware = middleware)
        canvas.translate(-it.left, -it.top)
      }
    } else {
      children.forEach {
        canvas.translate(it.value.left, it.value.top)
        it.value.draw(canvas, paint, drawingContext, middleware = middleware)
        canvas.translate(-it.value.left, -it.value.top)
      }
    }

    // Only the first border rect is used.
    val borderRect = if (borders != null && borders?.rects != null) borders?.rects?.get(0) else null
    if (borderRect != null && borders != null) {
      val top = borderRect.top
      val left = borderRect.left
      var width = borderRect.width
      var height = borderRect.height
      val border = borders!!.styles
      // A top-left radius of 0 becomes null, so no corner radius is passed on.
      val radius = border.radius?.topLeft?.takeIf { it != 0 }?.toFloat()

      if (borders?.image == null) {
        // Without a border image, a styled border is drawn, placed outer when no position is set.
        drawingContext.getZWCanvasBorder().drawBorder(
          canvas,
          left,
          top,
          width,
          height,
          border,
          radius,
          border.borderPosition ?: ZWBorderPosition.outer,
          drawingContext = drawingContext
        )
      } else {
        if (svgBorder != null) {
          // With a border image, width becomes the fixed 20-pixel inset for the nine-patch instead
          // of the rect width.
          width = 20f
          drawBorderImageNine(
              svgBorder?.scaleHalf()!!,
              canvas.content,
              Rect(
                left = borderRect.left,
                top = borderRect.top,
                right = borderRect.left + borderRect.width,
                bottom = borderRect.top + borderRect.height
              ),
              width
            )
        }
      }
    }
    // Final order: notes, inline text boxes, other-wrap images, front images, other-wrap text
    // boxes, then front text boxes on top.
    noteViews.forEach {
      it.value.draw(canvas, paint, drawingContext)
    }
    inlineTextBoxes.forEach {
      it.value.draw(canvas, paint, drawingContext)
    }
    otherImages.forEach { img ->
      img.draw(canvas, paint, drawingContext)
    }
    frontImages.forEach { img ->
      img.draw(canvas, paint, drawingContext)
    }
    otherTxtBoxes.forEach { txtBox ->
      txtBox.draw(canvas, paint, drawingContext)
    }
    frontTxtBoxes.forEach { img ->
      img.draw(canvas, paint, drawingContext)
    }
    if (drawingContext.isHFActive) {
      paint.resetNodeAlpha()
    }
  }

  /**
   * Returns the cached picture when there is one; otherwise records the node's draw into a picture
   * bounded by its getBoundRect, using the recording canvas as both content and background layer.
   */
  private fun getPicture(
    view: CanvasNode,
    paint: ZWCanvasPaint,
    drawingContext: ZWDrawingContextApi
  ): Picture {

    val cachePic = viewCache[view.nodeID]
    if (cachePic != null) {
      return cachePic
    }
    val pictureRecorder = PictureRecorder()
    val cvs = pictureRecorder.beginRecording(view.getBoundRect())
    view.draw(ZWCanvas(cvs, cvs), paint, drawingContext)

    val pic = pictureRecorder.finishRecordingAsPicture()

    if (drawingContext.cacheViews) viewCache[view.nodeID] = pic

    return pic
  }


  /**
   * The section's children become page children, so the child loop draws them; the section itself
   * goes into noteViews.
   */
  fun addNoteViewToPage(section: CanvasEndNoteFootNoteSection) {
    section.children.forEach {
      children[it.value.nodeID] = it.value
    }
    noteViews[section.nodeID] = section
  }

  /**
   * The old cached picture is evicted first, so it cannot be served for the replacement node.
   */
  fun put(id: String, view: CanvasNode) {
    viewCache.remove(id)
    children[id] = view
  }

  fun clearCache(nodeId: String) {
    viewCache.remove(nodeId)
  }

  fun clearCache(node: CanvasNode) {
    clearCache(node.nodeID)
  }


  /// *****  Extension functions  ******  ///

  fun Image.scaleHalf(): Image {
    // Integer halving: a 41×30 image gives a 20×15 surface, and the 0.5 scale fits the whole image
    // into it.
    val scaledWidth = this.width / 2
    val scaledHeight = this.height / 2
    val surface = Surface.makeRasterN32Premul(scaledWidth, scaledHeight)
    val canvas = surface.canvas
    canvas.scale(0.5f, 0.5f)
    canvas.drawImage(this, 0f, 0f)
    return surface.makeImageSnapshot()
  }

  fun drawBorderImageNine(svgImage: Image, canvas: Canvas, destRect: Rect, borderWidth: Float) {
    val imageWidth = svgImage.width.toFloat()
    val imageHeight = svgImage.height.toFloat()

    // A 1×1 center at (borderWidth, borderWidth); with 20, the source corners are 20×20 pixels and
    // the edges stretch along the destination.
    val centerRect = IRect.makeXYWH(
      borderWidth.toInt(),
      borderWidth.toInt(),
      1,
      1
    )
    val paint = Paint().apply {
      this.isAntiAlias = true
      // The shader repeats the image, scaled by the ratio of destination size to image size.
      val shader = svgImage.makeShader(
        FilterTileMode.REPEAT,
        FilterTileMode.REPEAT,
        Matrix33.makeScale(
          destRect.width / svgImage.width,
          destRect.height / svgImage.height
        )
      )
      this.shader = shader
    }

    canvas.drawImageNine(
      svgImage, centerRect, destRect, FilterMode.LINEAR, paint
    )
  }

  fun renderSvgToImage(svgDom: SVGDOM): Image {
    // A missing viewBox falls back to 120, giving a 60×60 bitmap at half scale.
    val width = svgDom.root?.viewBox?.width ?: 120f
    val height = svgDom.root?.viewBox?.height ?: 120f

    val bitmap = Surface.makeRasterN32Premul(
      (width / 2).toInt(), (height / 2
          ).toInt()
    )
    val canvas = bitmap.canvas
    canvas.scale(0.5f, 0.5f)
    svgDom.render(canvas)
    val image = bitmap.makeImageSnapshot()
    return image

  }

  /**
   * Shifts a child horizontally by dx: dummy nodes move their viewRect and other nodes their left;
   * unknown IDs are ignored.
   */
  fun updateViewScroll(viewId: String, dx: Float) {
    children[viewId]?.let { view ->
      if (view is CanvasDummyNode) {
        view.viewRect.offset(dx, 0f)
      } else {
        view.left += dx
      }
    }
  }

  fun updateViewPos(viewId: String, left: Float, top: Float) {
    children[viewId]?.let { view ->
      if (view is CanvasDummyNode) {
        // For dummy nodes left and top are added as offsets to viewRect, while other nodes take
        // them as absolute positions.
        view.viewRect.offset(left, top)
      } else {
        view.left = left
        view.top = top
      }
    }
  }

  fun clearCache() {
    // Drops every recorded picture, so the next getPicture records afresh.
    viewCache.evictAll()
  }
}
