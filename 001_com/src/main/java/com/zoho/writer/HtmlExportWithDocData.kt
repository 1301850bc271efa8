/*
 * Builds an HTML export from document data that is already loaded. The constructor copies the
 * model and document info into the base export, sets up the document's style, comments and API,
 * and then visits the sections. After that, export renders the result as either one HTML string or
 * a zip.
 */
package com.zoho.writer

import com.zoho.writer.builder.BaseExport
import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.DocData

import korlibs.io.lang.toByteArray

class HtmlExportWithDocData(docData: DocData, userInfoString: String? = null) : BaseExport() {
    init {
        model = docData.model
        docInfo = docData.docInfo

        docApi = getDocApiInternal(EditorModes())
        document.style = model.defaults
        document.comments = docData.comments
        document.docApi = docApi
        document.initDesign()
        visitSections()
    }

    suspend fun export(standAlone: Boolean = false): ByteArray? {
        val htmlDoc =
            HtmlDocument(document, imageAsBase64 = standAlone, imageFetcher = object : ImageFetcher {
                override fun preFetch(urls: Array<String>) {
                    for (url in urls) {
                    }
                }

                override fun getImage(url: String): ByteArray? {
                    return null
                }

                override fun fetchImage(url: String) {
                }

            })
        // Standalone output asks for images inline as Base64 and returns the HTML bytes; otherwise
        // it returns a zip.
        return if (standAlone) {
            htmlDoc.getHtmlString().toByteArray()
        } else {
            htmlDoc.toHtmlZip()
        }
    }
}
