/*
 * Turns raw document bytes into zipped HTML bytes, rendering the context's tree with the given
 * mode, font CDN path and image fetcher, and rethrows every failure as a ZWException.
 */
package com.zoho.writer.html

import com.zoho.writer.HtmlDocument
import com.zoho.writer.ZWException
import com.zoho.writer.canvas.CanvasFontManager
import com.zoho.writer.thumbnail.KMPThumbnailUtil

internal suspend fun getHtmlBytes(
    byteArray: ByteArray,
    userInfoString: String?,
    tcMode: String?,
    isZippedHtml: Boolean,
    mode: String,
    fontCdnPath: String?
): ByteArray {
    try {
        val context = JVMHtmlExport.createDocumentContext(byteArray, userInfoString, tcMode)
        val htmlDoc = HtmlDocument(
            context.doc,
            mode,
            isZippedHtml.not(),
            imageFetcher = context.imageFetcher,
            fontCdnPath = fontCdnPath
        )
        htmlDoc.fontManager = CanvasFontManager(KMPThumbnailUtil.getResourcesApi())
        return htmlDoc.toHtmlZip()
    } catch (ex: Throwable) {
        // Same error mapping as the EPUB path: ZWException codes pass through, anything else
        // becomes 500.
        throw ZWException(if(ex is ZWException) ex.errorCode else 500, ex.stackTraceToString())
    }
}
