/*
 * Blocking wrappers run suspending export calls so callers outside coroutines get a document tree,
 * zip bytes or an HTML string.
 */
package com.zoho.writer.html

import com.zoho.writer.HtmlDocument
import com.zoho.writer.builder.Export
import com.zoho.writer.docTree.nodes.ZWDocument
import kotlinx.coroutines.runBlocking

fun Export.toZWDocument(): ZWDocument {
    // runBlocking holds the calling thread until the suspend call returns.
    return runBlocking {
        getAbsTree()
    }
}

fun HtmlDocument.toZipBlocking(): ByteArray {
    return runBlocking {
        toHtmlZip()
    }
}

fun HtmlDocument.toHtmlBlocking(): String {
    return runBlocking {
        getHtmlString()
    }
}
