package com.zoho.writer.thumbnail

import com.zoho.writer.ResourcesApi
import com.zoho.writer.ds.ZWMap
import org.jetbrains.skia.Typeface

/**
 * A page thumbnail (PNG) from the thumbnail JSON, as KMPThumbnailUtil.generateThumbnail draws it, with the
 * given typefaces (keyed "family,weight,style", as FontCacheUtil gives them) taken before the fonts the
 * resources look up. Called by the server library's ThumbnailUtil.
 */
fun getThumbnail(data: String, imagesMap: ZWMap<String, ByteArray>?, typefaces: ZWMap<String, Typeface>): ByteArray? {
    val base = KMPThumbnailUtil.getResourcesApi()
    val resources = object : ResourcesApi by base {
        override fun fetchTypeface(fontName: String, fontWeight: Int, fontStyle: String): Typeface? =
            typefaces["$fontName,$fontWeight,$fontStyle"] ?: base.fetchTypeface(fontName, fontWeight, fontStyle)
    }
    return KMPThumbnailUtil.generateThumbnail(data, imagesMap, resources)
}
