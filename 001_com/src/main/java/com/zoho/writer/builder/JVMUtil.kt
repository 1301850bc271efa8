/*
 * Lets blocking callers serialize a ZWDocument to ZDoc bytes through runBlocking.
 */
package com.zoho.writer.builder

import com.zoho.writer.docTree.nodes.ZWDocument
import kotlinx.coroutines.runBlocking

public fun ZWDocument.saveAsZDoc() : ByteArray =
    runBlocking {
        this@saveAsZDoc.toZDoc()
    }
