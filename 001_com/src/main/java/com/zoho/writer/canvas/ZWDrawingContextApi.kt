/*
 * Defines the contract the canvas drawing code uses to get images, fonts, text blobs and borders
 * and to request node redraws. It also exposes mutable flags and a nodeAlpha value that the
 * drawing code shares.
 */
package com.zoho.writer.canvas

import com.zoho.writer.canvas.model.CanvasNode
import com.zoho.writer.canvas.model.ZWCanvasBorder
import org.jetbrains.skia.Font
import org.jetbrains.skia.TextBlob
import org.jetbrains.skia.Typeface

interface ZWDrawingContextApi {
    var cacheViews: Boolean
    var darkMode: Boolean
    var isHFActive: Boolean
    fun getImage(src: String): ByteArray?
    fun fetchImage(src: String, nodeId: String, parentId: String)
    fun getShapeImage(src: String, shapeData: String): ByteArray?
    val brokenImage: ByteArray
    fun requestRedrawForNode(node: CanvasNode)

    fun getZWCanvasBorder(): ZWCanvasBorder
    fun getTypeFace(fontFamily: String, fontWeight: Int, fontStyle: String): Typeface?

    fun getTextBlobFromCache(
        content: String,
        font: Font,
        fontFamily: String,
        fontSize: Float,
        fontWeight: Int,
        isItalic: Boolean,
        isBold: Boolean,
        isSuperScript: Boolean,
        isSubScript: Boolean
    ): TextBlob?

    var nodeAlpha: Int
}
