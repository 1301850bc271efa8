package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument

suspend fun ZWContentSection.buildContentSection(idx: Int? = null) {
    // Without a parent nothing is built, and the cast throws if the parent is not a ZWDocument.
    val doc = parent ?: return

    doc as ZWDocument
    // Rebuilds every section of the document, not only this one, in order: meta, hf, then content.
    doc.metaSections.forEach {
        it.buildInternal()
    }
    doc.hfSections.forEach {
        it.buildInternal()
    }
    doc.contentSections.forEach {
        it.buildInternal()
    }
}
