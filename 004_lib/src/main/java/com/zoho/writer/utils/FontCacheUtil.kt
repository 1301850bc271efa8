package com.zoho.writer.utils

import com.zoho.writer.ds.ZWMap
import org.jetbrains.skia.Typeface

/** The fonts every thumbnail render starts with. Called by the server library's ThumbnailUtil. */
object FontCacheUtil {

    /** FontResourceProvider's default set, keyed "family,weight,style". */
    fun getDefaultFontsToCache(): ZWMap<String, Typeface> = FontResourceProvider.DEFAULT_FONTS
}
