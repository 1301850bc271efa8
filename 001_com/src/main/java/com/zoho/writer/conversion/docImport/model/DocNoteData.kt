/*
 * Bundles footnote and endnote references and contents as four independent lists.
 */
package com.zoho.writer.conversion.docImport.model

data class DocNoteData(
    val footnoteRefs: List<DocNoteRef>,
    val endnoteRefs: List<DocNoteRef>,
    val footnoteContents: List<DocNoteContent>,
    val endnoteContents: List<DocNoteContent>
) {
    companion object {
        /**
         * Shared instance with every list empty.
         */
        val EMPTY = DocNoteData(emptyList(), emptyList(), emptyList(), emptyList())
    }
}
