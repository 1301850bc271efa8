/*
 * Parses two byte arrays into ZWDocument trees and appends the second tree's sections, header and
 * footer children, meta sections and images onto the first. It then converts the changed first
 * tree to the requested type, which is zdoc by default. mergeDocuments edits the master in place
 * and returns it.
 */
package com.zoho.writer.conversion.merge

import com.zoho.writer.conversion.DocumentConverter
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.FileType
import com.zoho.writer.docTree.nodes.ZWDocument

suspend fun mergeDocument(
    master: ByteArray,
    subDocument: ByteArray,
    fileType: FileType = FileType.zdoc
): ByteArray {
    // Both inputs go through the DOCX parser whatever fileType is, since fileType only picks the
    // output format.
    val masterDoc = DocxToZdocConversion(master).getAbsTree() as ZWDocument
    val subDoc = DocxToZdocConversion(subDocument).getAbsTree() as ZWDocument
    val document = mergeDocuments(
        master = masterDoc, subDocs = listOf(subDoc)
    )
    return DocumentConverter.convert(document, fileType)
}


private fun mergeDocuments(master: ZWDocument, subDocs: List<ZWDocument>): ZWDocument {
    subDocs.forEach { subDoc ->

        // A single-section document is appended to the master's last section instead of adding a new one
        if (subDoc.contentSections.size == 1) {
            // Only the body's children are copied, so the master gains no new section.
            master.contentSections.last().children.addAll(subDoc.body.children.toList())
        } else {
            master.contentSections.addAll(subDoc.contentSections.toList())
        }
        master.header.children.addAll(subDoc.header.children.toList())
        master.footer.children.addAll(subDoc.footer.children.toList())
        master.metaSections.addAll(subDoc.metaSections.toList())
        master.run { images.addAll(subDoc.images) }
    }
    return master
}
