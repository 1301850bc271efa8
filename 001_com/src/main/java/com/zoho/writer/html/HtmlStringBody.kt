/*
 * Turns zdoc bytes into an HTML string. HtmlExport parses the bytes into an abstract tree.
 * HtmlImageFetcher reads images through that same HtmlExport into the local map. HtmlDocument
 * renders the tree with that fetcher.
 */
package com.zoho.writer.html

import com.zoho.writer.HtmlDocument
import com.zoho.writer.ZWException
import com.zoho.writer.builder.HtmlExport
import com.zoho.writer.docTree.nodes.ZWDocument

public suspend fun htmlStringBody(
    byteArray: ByteArray,
    userInfoString: String?,
    mode: String,
    fontCdnPath: String,
): String {
    val images: MutableMap<String, ByteArray> = mutableMapOf()
    try {
        val htmlObj = HtmlExport(byteArray, userInfoString)
        val zdoc: ZWDocument = htmlObj.getAbsTree()
        val imageFetcher = HtmlImageFetcher(images,htmlObj)
        val documentObj =
            HtmlDocument(zdoc, mode, true,imageFetcher, fontCdnPath)
        val htmlString = documentObj.getHtmlString()
        return htmlString
    } catch (e: Throwable) {
        // Any other error is rethrown as a ZWException with code 500, and the stack trace becomes
        // the message; a ZWException keeps its own code.
        throw ZWException(if (e is ZWException) e.errorCode else 500, e.stackTraceToString())

    }

}
