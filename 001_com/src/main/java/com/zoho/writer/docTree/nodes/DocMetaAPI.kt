package com.zoho.writer.docTree.nodes

/**
 * Each getter must return a non-null String.
 */
interface DocMetaAPI {
    fun getDocumentName(): String
    fun getDocumentVersion(): String
    fun getDocumentRevision(): String
    fun getDocumentCreator(): String
    /**
     * The document's own id, stable across exports: its resource id, else its document id, else "".
     */
    fun getDocumentId(): String
}
