/*
 * Blocks the calling thread until the suspend toZDoc conversion finishes.
 */
package com.zoho.writer.builder

import com.zoho.writer.docTree.nodes.ZWDocument
import kotlinx.coroutines.runBlocking

actual fun ZWDocument.saveAsZDoc(): ByteArray = runBlocking {
    this@saveAsZDoc.toZDoc()
}
