package com.zoho.writer.conversion.documentConversion.zexport

import com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.DcModelToRtf
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.ZwModelToDcModel
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Exports a ZW document as rtf: the tree goes to the intermediate document model, which is
 * written as rtf. The import, RtfDocumentImport, goes the other way.
 *
 * @param sourceBytes the bytes the document was read from, handed on to the intermediate model.
 */
class RtfDocumentExport(
    private val zwDocument: ZWDocument,
    private val sourceBytes: ByteArray? = null,
) {
    suspend fun export(): ByteArray {
        val dcDocument = ZwModelToDcModel().convert(zwDocument, sourceBytes)
        return DcModelToRtf().convert(dcDocument)
    }
}
