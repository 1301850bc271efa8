package com.zoho.writer.conversion.documentConversion.zimport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.DcModelToZwModel
import com.zoho.writer.conversion.documentConversion.zimport.markdownToDcModel.MarkdownToDcModel
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Imports a Markdown document and converts it to the ZW document format.
 *
 * @param bytes Raw bytes of the .md file.
 */
class MarkdownDocumentImport(bytes: ByteArray) : DocumentImport {

    /**
     * One MarkdownToDcModel is created per import and shared by validate and getAbsTree, so both
     * work from the same parser over the same bytes.
     */
    private val model = MarkdownToDcModel(bytes)

    override suspend fun validate() { model.validate() }

    override suspend fun getAbsTree(): ZWDocument {
        val dcDocument: DCDocument = model.build()
        return DcModelToZwModel().convert(dcDocument)
    }
}
