/*
 * Turns laid-out pages, given as JSON, into a single PNG. Each public entry point decodes its
 * JSON, picks the caller's resources or the shared default, and puts the given images into that
 * resource's cache. Both then pass page, header and footer maps keyed by node id to render. render
 * sizes a surface to the bounding box of the pages, moves the origin to the box's top-left corner,
 * draws and encodes. The default resources are created once, so images cached through it stay
 * there for later calls of either method.
 */
package com.zoho.writer.thumbnail

import com.zoho.writer.RenderApi
import com.zoho.writer.ResourcesApi
import com.zoho.writer.ShapeJVMUtil
import com.zoho.writer.ShapeLibraryLoader
import com.zoho.writer.canvas.CanvasFontManager
import com.zoho.writer.canvas.ZWCanvasRendererBase
import com.zoho.writer.canvas.model.CanvasHeaderFooterSection
import com.zoho.writer.canvas.model.CanvasNode
import com.zoho.writer.canvas.model.CanvasNodeSerializer
import com.zoho.writer.canvas.model.CanvasPage
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.FontResourceProvider
import com.zoho.writer.utils.ZWConcurrentMap
import kotlin.math.ceil
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontSlant
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.Surface
import org.jetbrains.skia.Typeface

/**
 * Renders page thumbnails as PNG from laid-out pages: a ZWThumbnailInfo (one page with its header
 * and footer) or a ZWThumbnailInfoAllPage (all pages, stacked at their own positions), as JSON.
 * Images named in imagesMap are handed to the resources before drawing.
 */
object KMPThumbnailUtil {

    // Nodes in a page's children carry their kind in "type", as CanvasNodeSerializer reads it.
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            // A CanvasNode whose type value matches no registered subclass is read with
            // CanvasNodeSerializer.
            polymorphicDefaultDeserializer(CanvasNode::class) { CanvasNodeSerializer }
        }
    }

    /**
     * Built on first use and shared by every call made without a resourcesApi.
     */
    private val defaultResources: ResourcesApi by lazy { ThumbnailResourcesApi() }

    /** Drawing happens once, on a surface, so nothing asks for a redraw. */
    private val renderApi = object : RenderApi {
        override fun requestRedraw() {}
        override fun requestRedrawForNode(id: String, pageId: String) {}
        override fun onRenderingComplete() {}
    }

    fun getResourcesApi(): ResourcesApi = defaultResources

    /**
     * Returns null when PNG encoding fails; malformed JSON throws from decodeFromString.
     */
    fun generateThumbnail(
        data: String,
        imagesMap: ZWMap<String, ByteArray>?,
        resourcesApi: ResourcesApi? = null
    ): ByteArray? {
        val info = json.decodeFromString<ZWThumbnailInfo>(data)
        val api = resourcesApi ?: getResourcesApi()
        // Images must be cached before drawing so that getImage finds them.
        imagesMap?.let { api.addImagesToCache(it) }
        val pages = ZWConcurrentMap<String, CanvasPage>()
        pages[info.page.nodeID] = info.page
        val headers = ZWConcurrentMap<String, CanvasHeaderFooterSection>()
        // The header and footer are keyed by the ids the page itself names.
        headers[info.page.headerId] = info.header
        val footers = ZWConcurrentMap<String, CanvasHeaderFooterSection>()
        footers[info.page.footerId] = info.footer
        // The page's own corner is the origin, so the image is the page's width by height, rounded
        // up.
        return render(pages, headers, footers, api, info.page.left, info.page.top)
    }

    suspend fun generateThumbnailAllPages(
        data: String,
        imagesMap: ZWMap<String, ByteArray>?,
        resourcesApi: ResourcesApi? = null
    ): ByteArray? {
        val info = json.decodeFromString<ZWThumbnailInfoAllPage>(data)
        val api = resourcesApi ?: getResourcesApi()
        imagesMap?.let { api.addImagesToCache(it) }
        // Checked first because minOf and maxOf throw on an empty collection.
        if (info.pages.isEmpty()) return null
        // For example, pages at top 0 and 900 with height 842 give top 0, and render then makes
        // the height 900 + 842 − 0 = 1742.
        val left = info.pages.values.minOf { it.left }
        val top = info.pages.values.minOf { it.top }
        return render(info.pages, info.headers, info.footers, api, left, top)
    }

    private fun render(
        pages: ZWConcurrentMap<String, CanvasPage>,
        headers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
        footers: ZWConcurrentMap<String, CanvasHeaderFooterSection>,
        api: ResourcesApi,
        left: Float,
        top: Float
    ): ByteArray? {
        // Bounding box of all pages: for one page at left 40 with width 595.5, the width is 40 +
        // 595.5 − 40 = 595.5, and ceil makes it 596 pixels.
        val width = pages.values.maxOf { it.left + it.width } - left
        val height = pages.values.maxOf { it.top + it.height } - top
        // use closes the surface, and the snapshot below, once the bytes are taken.
        return Surface.makeRasterN32Premul(ceil(width).toInt(), ceil(height).toInt()).use { surface ->
            surface.canvas.translate(-left, -top)
            ZWCanvasRendererBase.drawPages(surface.canvas, pages, headers, footers, api, renderApi)
            // A null from encodeToData becomes the method's null result.
            surface.makeImageSnapshot().use { it.encodeToData(EncodedImageFormat.PNG)?.bytes }
        }
    }
}

/**
 * Resources for rendering without a host: images from the cache filled by addImagesToCache,
 * shape images from the shape engine (as Platform.getShapeImageBytes asks it), fonts from the
 * packaged and system fonts.
 */
private class ThumbnailResourcesApi : ResourcesApi {
    /**
     * Filled only by addImagesToCache and read by image url or shape src.
     */
    private val images = ZWConcurrentMap<String, ByteArray>()

    private val canvasFontManager by lazy { CanvasFontManager(this) }

    /** A light grey square stands for an image that cannot be drawn. */
    private val brokenImageBytes: ByteArray by lazy {
        val surface = Surface.makeRasterN32Premul(16, 16)
        surface.canvas.clear(0xFFDDDDDD.toInt())
        // The !! throws if PNG encoding fails.
        surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG)!!.bytes
    }

    override fun getImage(url: String): ByteArray? = images[url]

    override fun getShapeImage(src: String, shapeData: String): ByteArray? {
        // A cached entry under src is returned before the native shape engine is loaded or asked.
        images[src]?.let { return it }
        ShapeLibraryLoader.loadNativeLibrary()
        return ShapeJVMUtil.getAppBinderInstance()
            .getShapeAssetUsingJSON(ShapeJVMUtil.getExportDetailsInstance(), shapeData)
    }

    /**
     * Gives no font bytes.
     */
    override suspend fun getFont(fontName: String, fontWeight: Int, variant: String): ByteArray? = null

    /**
     * Only "italic" gives an italic slant; every other style value is drawn upright.
     */
    override fun fetchTypeface(fontName: String, fontWeight: Int, fontStyle: String): Typeface? =
        FontResourceProvider.skikoFontManager.matchFamilyStyleWithFallback(
            fontName,
            FontStyle(fontWeight, 5, if (fontStyle == "italic") FontSlant.ITALIC else FontSlant.UPRIGHT)
        )

    override fun getBrokenImage(): ByteArray = brokenImageBytes

    /**
     * Reports only whether the url is already cached; nothing is fetched.
     */
    override suspend fun fetchImage(url: String): Boolean? = images.containsKey(url)

    override fun addImagesToCache(imagesList: ZWMap<String, ByteArray>) {
        // A key given again replaces the earlier bytes.
        imagesList.forEach { key, value -> images[key] = value }
    }

    override fun getFontManager(): CanvasFontManager = canvasFontManager

    override fun getFallbackFontManager(): FontMgr = FontResourceProvider.skikoFontManager.getFallbackFontMgr()
}
