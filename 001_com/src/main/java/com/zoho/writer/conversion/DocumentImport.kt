/*
 * Import contract with two suspending steps: validate the source, and build the ZWDocument tree
 * from it.
 */
package com.zoho.writer.conversion

import com.zoho.writer.docTree.nodes.ZWDocument

interface DocumentImport {
    suspend fun getAbsTree(): ZWDocument
    suspend fun validate()
}
