package com.zoho.writer.docTree.nodes

/**
 * Each getter must return a non-null String.
 */
interface DocMetaAPI {
    fun getDocumentName(): String
    fun getDocumentVersion(): String
    fun getDocumentRevision(): String
    fun getDocumentCreator(): String
}
