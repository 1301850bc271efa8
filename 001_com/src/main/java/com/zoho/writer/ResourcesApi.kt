/*
 * Declares how rendering code gets image bytes, shape images, font bytes, typefaces and font
 * managers; the suspend members fetch fonts and images asynchronously.
 */
package com.zoho.writer

import com.zoho.writer.canvas.CanvasFontManager
import com.zoho.writer.ds.ZWMap
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.Typeface

interface ResourcesApi {
    fun getImage(url: String): ByteArray?
    fun getShapeImage(src: String, shapeData: String): ByteArray?
    suspend fun getFont(fontName: String, fontWeight: Int, variant: String): ByteArray?
    fun fetchTypeface(fontName: String, fontWeight: Int, fontStyle: String = "regular"): Typeface?
    fun getBrokenImage(): ByteArray
    /**
     * The result is a nullable Boolean, so callers must handle null as well as true and false.
     */
    suspend fun fetchImage(url: String): Boolean?
    fun addImagesToCache(imagesList: ZWMap<String, ByteArray>)
    fun getFontManager(): CanvasFontManager
    fun getFallbackFontManager(): FontMgr
}
