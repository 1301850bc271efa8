/*
 * Adapts HTML bytes to the DocumentImport contract by delegating parsing to HtmlToDcModel and
 * conversion to DcModelToZwModel, with no shared state between the two entry points.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.DcModelToZwModel
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * `DocumentImport` adapter for the HTML input format.
 *
 * Pipeline:
 *   ByteArray (HTML)
 *     → HtmlToDcModel.build()          — HTML → DCDocument
 *     → DcModelToZwModel.convert()      — DCDocument → ZWDocument
 */
class HtmlDocumentImport(private val bytes: ByteArray) : DocumentImport {
    override suspend fun validate() {
        val model = HtmlToDcModel(bytes)
        model.validate()
    }

    /**
     * Builds a new HtmlToDcModel from the stored bytes instead of reusing the one from validate,
     * so this works whether or not validate was called first.
     */
    override suspend fun getAbsTree(): ZWDocument {
        val model = HtmlToDcModel(bytes)
        val dcDocument = model.build()
        val zwDocModel = DcModelToZwModel()
        return zwDocModel.convert(dcDocument)
    }
}
