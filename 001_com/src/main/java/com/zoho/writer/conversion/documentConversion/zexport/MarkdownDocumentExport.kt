package com.zoho.writer.conversion.documentConversion.zexport

import com.zoho.writer.conversion.documentConversion.zexport.dcModelToMarkdown.DcModelToMarkdown
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.ZwModelToDcModel
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Exports a ZW document as markdown: the tree goes to the intermediate document model, which is
 * written as markdown. The import, MarkdownDocumentImport, goes the other way.
 *
 * @param sourceBytes the bytes the document was read from, handed on to the intermediate model.
 */
class MarkdownDocumentExport(
    private val zwDocument: ZWDocument,
    private val sourceBytes: ByteArray? = null,
) {
    suspend fun export(): ByteArray {
        val dcDocument = ZwModelToDcModel().convert(zwDocument, sourceBytes)
        return DcModelToMarkdown().convert(dcDocument)
    }
}
