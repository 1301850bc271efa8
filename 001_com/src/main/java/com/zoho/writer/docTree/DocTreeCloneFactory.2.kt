package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWToc

/**
 * Mutates and returns documents[0]: the sections of every later document are moved into it and
 * re-parented, so the later documents are left as emptied shells. Nothing is copied.
 */
fun combineDocuments(documents: List<ZWDocument>): ZWDocument {
    if (documents.isEmpty()) throw IllegalArgumentException("Cannot combine empty document list")
    // A single document is returned as is.
    if (documents.size == 1) return documents[0]
    val masterDoc = documents[0]
    for (i in 1 until documents.size) {
        val nextDoc = documents[i]
        (nextDoc.contentSections.first as? ZWContentSection)?.let {
            // Only the first content section of each appended document loses its content_type.
            it.style.content_type = null
        }
        masterDoc.style.listFormat.merge(nextDoc.style.listFormat)
        nextDoc.contentSections.forEach {
            // Strips a table of contents from each appended section, so the master's own stays the
            // only one.
            removeToc(it)
            it.parent = masterDoc
            masterDoc.contentSections.add(it)
        }
        nextDoc.hfSections.forEach {
            it.parent = masterDoc
            masterDoc.hfSections.add(it)
        }
        nextDoc.metaSections.forEach {
            it.parent = masterDoc
            masterDoc.metaSections.add(it)
        }
    }
    return masterDoc
}

/**
 * Removes only the first direct ZWToc child. Does nothing when there is none.
 */
fun removeToc(section: ZWSection) {
    val toc = section.children.firstOrNull {
        it is ZWToc
    }
    toc?.let { section.children.remove(it) }
}
