/*
 * Gives blocking callers the ZWDocument built by Export from the input bytes, and its ZDoc bytes,
 * by running suspend work under runBlocking and caching the tree after its first load.
 */
package com.zoho.writer.builder

import com.zoho.writer.docTree.nodes.ZWDocument
import kotlinx.coroutines.runBlocking

public class JVMImportExportUtil(byteArray: ByteArray, userInfoString: String? = null) {
    private val export = Export(byteArray, userInfoString)
    private lateinit var document: ZWDocument

    private suspend fun initialize() {
        // The tree is loaded only once, and later calls reuse the cached document.
        if (!::document.isInitialized) {
            document = export.getAbsTree()
        }
    }

    public fun getDocument(): ZWDocument =
        runBlocking {
            initialize()
            document
        }


    public fun getZDocBytes(): ByteArray =
        runBlocking {
            val document = getDocument()
            val docPropsString = export.getDocPropsString()
            val mediaImages = export.extractAllMediaImages()
            document.toZDoc(docPropsString, mediaImages)
        }
}
