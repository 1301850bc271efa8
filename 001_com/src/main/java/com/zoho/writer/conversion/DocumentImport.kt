package com.zoho.writer.conversion

import com.zoho.writer.docTree.nodes.ZWDocument

interface DocumentImport {
    /**
     * The tree may be null, so callers must check before walking it.
     */
    suspend fun getAbsTree(): ZWDocument?
    suspend fun validate()
}
