/*
 * Draws document pages by recording each page once into two Skia pictures, one for the background
 * and one for the content, and replaying them afterwards. getPageCache performs the recording: it
 * opens two page-sized recorders, has the page draw itself into a ZWCanvas that wraps both, and
 * then finishes them into a ZWPageCache. The drawPage overloads look up the cache by the page's
 * nodeID, record only when no entry exists, and draw the background picture before the content
 * picture. drawPages loops over all pages and shifts the canvas to each page's position first.
 */
package com.zoho.writer.canvas

import com.zoho.writer.RenderApi
import com.zoho.writer.ResourcesApi
import com.zoho.writer.ZWColor
import com.zoho.writer.canvas.model.CanvasHeaderFooterSection
import com.zoho.writer.canvas.model.CanvasPage
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.ZWConcurrentMap
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PictureRecorder
import org.jetbrains.skia.Rect
import org.jetbrains.skia.impl.use

/**
 * Holds the page, header and footer maps, the viewport and the picture cache that a renderer
 * shares; subclasses supply the two APIs.
 */
abstract class ZWCanvasRendererBase {

    abstract val resourcesApi: ResourcesApi

    abstract val renderApi: RenderApi
    /**
     * Pages are keyed by string; each page finds its header and footer in the other two maps
     * through headerId and footerId.
     */
    val pages = ZWConcurrentMap<String, CanvasPage>()
    val headers = ZWConcurrentMap<String, CanvasHeaderFooterSection>()
    val footers = ZWConcurrentMap<String, CanvasHeaderFooterSection>()

    var viewPort = Rect.makeWH(100f, 100f)

    /**
     * Recorded pictures keyed by page nodeID; an entry is reused as it is, so a page is not
     * recorded again until its entry is removed.
     */
    val pageCache = ZWMap<String, ZWPageCache>()
    
    companion object{
        fun drawPages(
            canvas: Canvas,
            pages: ZWConcurrentMap<String, CanvasPage>,
            headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            resourcesApi: ResourcesApi,
            renderApi: RenderApi,
            darkMode: Boolean = false,
            pageCache: ZWMap<String, ZWPageCache> = ZWMap()
        ){
            // The canvas is moved to the page's corner and moved back after, so each page draws
            // from (0,0); a page at left 50, top 1200 is shifted by (50, 1200) and then by (-50,
            // -1200).
            pages.forEach { (_, page: CanvasPage) ->
                canvas.translate(page.left, page.top)
                // If no cache map is passed, the default is a new empty map on each call, so every
                // page is recorded again on every draw.
                drawPage(canvas, page, headers, footers, resourcesApi, renderApi, darkMode, pageCache)
                canvas.translate(-page.left, -page.top)
            }
        }

        fun drawPage(
            canvas: Canvas,
            page: CanvasPage,
            headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            resourcesApi: ResourcesApi,
            renderApi: RenderApi,
            darkMode: Boolean = false,
            pageCache: ZWMap<String, ZWPageCache> = ZWMap(),
            middleware: Middleware? = null
        ) {
            // record the page once and reuse the cached pictures afterwards
            val cache = pageCache.get(page.nodeID)
                ?: getPageCache(page, headers, footers, resourcesApi, renderApi, darkMode, middleware).also {
                    pageCache[page.nodeID] = it
                }

            // Background goes first so the content is painted over it.
            canvas.drawPicture(cache.background)
            canvas.drawPicture(cache.content)

        }

        // Sends the background and content pictures to two separate target canvases, each clipped
        // to the page.
        fun drawPage(
            contentCanvas: Canvas,
            backgroundCanvas: Canvas,
            page: CanvasPage,
            headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            drawingContext: ZWDrawingContext,
            canvasPaint: ZWCanvasPaint,
            pageCache: ZWMap<String, ZWPageCache> = ZWMap(),

            middleware: Middleware? = null

        ) {
            // right and bottom serve as width and height, because the page is drawn in its own
            // coordinates starting at (0,0).
            val pageBounds = Rect.makeWH(page.right, page.bottom)

            // Saving first lets restore remove the clip, so later drawing on these canvases is not
            // limited to this page.
            contentCanvas.save()
            backgroundCanvas.save()

            contentCanvas.clipRect(pageBounds)
            backgroundCanvas.clipRect(pageBounds)

            // record the page once and reuse the cached pictures afterwards
            val cache = pageCache.get(page.nodeID)
                ?: getPageCache(page, headers, footers, drawingContext, canvasPaint, middleware).also {
                    pageCache[page.nodeID] = it
                }
            backgroundCanvas.drawPicture(cache.background)
            contentCanvas.drawPicture(cache.content)
            contentCanvas.restore()
            backgroundCanvas.restore()
        }

        fun getPageCache(
            page: CanvasPage,
            headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            drawingContext: ZWDrawingContext,
            canvasPaint: ZWCanvasPaint,
            middleware: Middleware? = null
        ): ZWPageCache {

            // Each recorder is bounded to the page size, and one ZWCanvas routes drawing to the
            // content or the background recording.
            val contentRecorder = PictureRecorder()
            val backGroundRecorder = PictureRecorder()
            val contentCanvas =
                contentRecorder.beginRecording(Rect.makeWH(page.right, page.bottom))
            val backgroundCanvas =
                backGroundRecorder.beginRecording(Rect.makeWH(page.right, page.bottom))
            val canvas = ZWCanvas(contentCanvas, backgroundCanvas)

            // Black is set as the starting color before the page draws anything.
            canvasPaint.setZWColor(ZWColor.BLACK)
            page.drawPage(canvas, canvasPaint, headers.get(page.headerId), footers.get(page.footerId), drawingContext, middleware)

            // use closes each recorder once its picture has been finished.
            val contentPic = contentRecorder.use {
                it.finishRecordingAsPicture()
            }
            val backPic = backGroundRecorder.use {
                it.finishRecordingAsPicture()
            }

            // Content comes first and background second, which matches the way drawPage reads
            // cache.content and cache.background.
            return ZWPageCache(contentPic, backPic)
        }

        // Unlike the overload above, this one builds its own paint and drawing context from the
        // APIs and the dark-mode flag.
        fun getPageCache(
            page: CanvasPage,
            headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
            resourcesApi: ResourcesApi,
            renderApi: RenderApi,
            darkMode: Boolean = false,
            middleware: Middleware? = null
        ): ZWPageCache {

            val contentRecorder = PictureRecorder()
            val backGroundRecorder = PictureRecorder()
            val contentCanvas =
                contentRecorder.beginRecording(Rect.makeWH(page.right, page.bottom))
            val backgroundCanvas =
                backGroundRecorder.beginRecording(Rect.makeWH(page.right, page.bottom))

            // Both paints are created for this one recording and closed once the page has been
            // drawn.
            val canvasPaint = ZWCanvasPaint()
            val skikoPaint = Paint()
            val canvasDrawingContext = ZWDrawingContext(false, darkMode, resourcesApi, renderApi, skikoPaint)
            val canvas = ZWCanvas(contentCanvas, backgroundCanvas)

            canvasPaint.setZWColor(ZWColor.BLACK)
            page.drawPage(canvas, canvasPaint, headers.get(page.headerId), footers.get(page.footerId), canvasDrawingContext, middleware)
            canvasPaint.close()
            skikoPaint.close()
            val contentPic = contentRecorder.use {
                it.finishRecordingAsPicture()
            }
            val backPic = backGroundRecorder.use {
                it.finishRecordingAsPicture()
            }

            return ZWPageCache(contentPic, backPic)
        }
    }
}
