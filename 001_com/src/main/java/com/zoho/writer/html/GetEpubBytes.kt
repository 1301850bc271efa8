/*
 * Turns raw document bytes into EPUB zip bytes, using a document context for the tree and image
 * fetcher and passing the stored thumbnail.png to the zip step; every failure is rethrown as
 * ZWException.
 */
package com.zoho.writer.html

import com.zoho.writer.EpubDocument
import com.zoho.writer.ZWException
import com.zoho.writer.canvas.CanvasFontManager
import com.zoho.writer.thumbnail.KMPThumbnailUtil

internal suspend fun getEpubBytes(byteArray: ByteArray, userInfoString: String?, tcMode: String?,
                         fontCdnPath: String): ByteArray {
    val res = try {
        val context = JVMHtmlExport.createDocumentContext(byteArray, userInfoString, tcMode)
        val thumbnailBytes = context.htmlObj.readFile("thumbnail.png")
        val epubDoc = EpubDocument(
            context.doc,
            imageFetcher = context.imageFetcher,
            fontCdnPath = fontCdnPath
        )
        epubDoc.fontManager = CanvasFontManager(KMPThumbnailUtil.getResourcesApi())
        epubDoc.toEpubZip(thumbnailBytes)

    } catch (ex: Throwable) {
        // A ZWException keeps its code; other throwables become 500, with the stack trace as
        // message.
        throw ZWException(if(ex is ZWException) ex.errorCode else 500, ex.stackTraceToString())
    }
    return res
}
