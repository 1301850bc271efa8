/*
 * Resolves Skia typefaces and shapes and measures text runs for the canvas, caching both kinds of
 * result. getTypeface looks first in a static table of default fonts, then in an LRU cache, and
 * only then fetches from ResourcesApi, caching what it gets. getWidth and getTextBlob build the
 * same cache key and share one text blob cache, recording a hit or a miss on each call. On a miss
 * they shape the text through addTextBlob and read the result back from the cache, so a blob
 * shaped by one method also serves the other.
 */
package com.zoho.writer.canvas

import com.zoho.writer.FontManager
import com.zoho.writer.ResourcesApi
import com.zoho.writer.caches.CachedTextBlob
import com.zoho.writer.caches.ZWLRUFontCache
import com.zoho.writer.caches.ZWTextBlobCache
import com.zoho.writer.utils.FontResourceProvider
import org.jetbrains.skia.Font
import org.jetbrains.skia.Typeface
import org.jetbrains.skia.shaper.Shaper
import org.jetbrains.skia.shaper.ShapingOptions

class CanvasFontManager(val resourcesApi: ResourcesApi) :
    FontManager {
    /**
     * Keyed by the comma-joined name, weight and style string built in getTypeface.
     */
    private var fontCache: ZWLRUFontCache = ZWLRUFontCache(20)
    /**
     * Shared by getWidth, getTextBlob and getCachedTextWidth, all keyed by
     * ZWTextBlobCache.generateCacheKey.
     */
    public var zwTextBlobCache: ZWTextBlobCache = ZWTextBlobCache(500)

    // Shaper that uses the resources' fallback font manager
    private val shaper: Shaper = Shaper.make(resourcesApi.getFallbackFontManager())

    override fun getTypeface(
        fontName: String,
        fontWeight: Int,
        fontStyle: String
    ): Typeface? {
        // Example: name Arial, weight 700 and style italic give the key "Arial,700,italic".
        val fontKey = "$fontName,$fontWeight,$fontStyle"

        // Default fonts take priority and are never added to fontCache.
        var typeface = FontResourceProvider.DEFAULT_FONTS[fontKey]

        if (typeface != null) {
            return typeface
        }

        typeface = fontCache.get(fontKey)

        if (typeface != null)
            return typeface

        // A null result is not cached, so a later call with the same key fetches again.
        typeface = resourcesApi.fetchTypeface(fontName, fontWeight, fontStyle)

        typeface?.let {
            val actualFamily = it.familyName
            actualFamily.contains(fontName)

            fontCache.add(fontKey, it)
            return it
        }

        return null
    }

    override fun getWidth(
        content: String,
        font: Any?,
        fontFamily: String,
        fontSize: Float,
        fontWeight: Int,
        isItalic: Boolean,
        isBold: Boolean,
        isSuperScript: Boolean,
        isSubScript: Boolean
    ): Float? {
        val cacheKey = ZWTextBlobCache.generateCacheKey(
            content,
            fontFamily,
            fontSize,
            fontWeight,
            isItalic,
            isBold,
            isSuperScript,
            isSubScript
        )

        val cachedBlob = zwTextBlobCache[cacheKey]

        if (cachedBlob != null) {
            zwTextBlobCache.recordHit()
            return cachedBlob.width
        } else {
            zwTextBlobCache.recordMiss()

            // Only a miss reads font, and the cast fails if it is null or not a Skia Font.
            addTextBlob(cacheKey, content, font as Font)

            // Read back from the cache because addTextBlob returns nothing; stays null when
            // shaping gave no blob.
            val blob = zwTextBlobCache[cacheKey]

            return blob?.width
        }
    }

    override fun getTextBlob(
        content: String,
        font: Any?,
        fontFamily: String,
        fontSize: Float,
        fontWeight: Int,
        isItalic: Boolean,
        isBold: Boolean,
        isSuperScript: Boolean,
        isSubScript: Boolean
    ): Any? {

        val cacheKey = ZWTextBlobCache.generateCacheKey(
            content,
            fontFamily,
            fontSize,
            fontWeight,
            isItalic,
            isBold,
            isSuperScript,
            isSubScript
        )

        val cachedBlob = zwTextBlobCache[cacheKey]

        if (cachedBlob != null) {
            zwTextBlobCache.recordHit()
            return cachedBlob.textBlob
        } else {
            zwTextBlobCache.recordMiss()

            addTextBlob(cacheKey, content, font as Font)

            // Same flow as getWidth, returning the blob instead of its width.
            return zwTextBlobCache[cacheKey]?.textBlob
        }
    }

    private fun addTextBlob(
        cacheKey: String,
        content: String,
        font: Font
    ) {
        // Shape the line with the fallback font manager and cache the resulting blob and width
        val shapeResult = shaper.shapeLine(content, font, ShapingOptions.DEFAULT.withFontMgr(resourcesApi.getFallbackFontManager()))

        // Width and blob are read before close() releases the shaping result.
        val width = shapeResult.width
        val textBlob = shapeResult.textBlob
        shapeResult.close()

        // A null blob is not cached, so callers get null and the next call shapes again.
        textBlob?.let {
            zwTextBlobCache.add(
                cacheKey, CachedTextBlob(
                    textBlob = it,
                    width = width
                )
            )
        }
    }

    /**
     * Gets the cached text width for a given cache key
     */
    fun getCachedTextWidth(cacheKey: String): Float? {
        // A plain lookup that neither records a hit or miss nor shapes missing text.
        return zwTextBlobCache[cacheKey]?.width
    }

}
