/*
 * ZWDrawingContext implements ZWDrawingContextApi by passing image, shape-image, broken-image,
 * typeface and text-blob lookups to ResourcesApi and redraw requests to RenderApi. It also holds
 * state that callers share: a single ZWCanvasBorder built on the injected Paint, a mutable
 * nodeAlpha, and the caching, dark-mode and isHFActive flags. Image fetching runs in the
 * background, and a redraw of the owning node is requested only when that fetch reports success.
 */
package com.zoho.writer.canvas

import com.zoho.writer.RenderApi
import com.zoho.writer.ResourcesApi
import com.zoho.writer.canvas.model.CanvasNode
import com.zoho.writer.canvas.model.ZWCanvasBorder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.jetbrains.skia.Font
import org.jetbrains.skia.Paint
import org.jetbrains.skia.TextBlob
import org.jetbrains.skia.Typeface

class ZWDrawingContext(
    override var cacheViews: Boolean = true,
    override var darkMode: Boolean = false,
    val resourcesApi: ResourcesApi,
    val renderApi: RenderApi,
    private val paint: Paint,
    override var isHFActive: Boolean = false
) : ZWDrawingContextApi {

    /**
     * Created once per context, so every caller of getZWCanvasBorder gets this same instance and
     * draws with the Paint passed to the constructor.
     */
    private val borders = ZWCanvasBorder(paint)
    /**
     * Starts fully opaque at 255 and is read and written by callers through the interface.
     */
    override var nodeAlpha = 255

    override fun getImage(src: String): ByteArray? {
        return resourcesApi.getImage(src)
    }

    override fun fetchImage(src: String, nodeId: String, parentId: String) {
        // Redraw the node once the image has been fetched
        MainScope().launch {
            // Comparing with true means a false result, or a null one if the call can return it,
            // skips the redraw.
            if (resourcesApi.fetchImage(src) == true) {
                renderApi.requestRedrawForNode(nodeId, parentId)
            }
        }
    }

    override fun getShapeImage(src: String, shapeData: String): ByteArray? {
        return resourcesApi.getShapeImage(src, shapeData)
    }

    override val brokenImage: ByteArray
        get() = resourcesApi.getBrokenImage()

    override fun requestRedrawForNode(node: CanvasNode) {
        // The node's pageId goes in the slot where fetchImage passes its parentId.
        renderApi.requestRedrawForNode(node.nodeID, node.pageId)
    }

    override fun getTypeFace(fontFamily: String, fontWeight: Int, fontStyle: String): Typeface? {
        return resourcesApi.getFontManager().getTypeface(fontFamily, fontWeight, fontStyle)
    }

    override fun getZWCanvasBorder(): ZWCanvasBorder {
        return borders
    }

    override fun getTextBlobFromCache(
        content: String,
        font: Font,
        fontFamily: String,
        fontSize: Float,
        fontWeight: Int,
        isItalic: Boolean,
        isBold: Boolean,
        isSuperScript: Boolean,
        isSubScript: Boolean
    ): TextBlob? {
        // The font manager's result is cast here, so a non-null value of another type would throw
        // ClassCastException.
        return resourcesApi.getFontManager().getTextBlob(
            content,
            font,
            fontFamily,
            fontSize,
            fontWeight,
            isItalic,
            isBold,
            isSuperScript,
            isSubScript
        ) as TextBlob?
    }
}
