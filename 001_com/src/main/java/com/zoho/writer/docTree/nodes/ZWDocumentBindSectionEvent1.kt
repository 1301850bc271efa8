/*
 * Callback that passes its event arguments to the document's node-build-progress handler.
 */
package com.zoho.writer.docTree.nodes

internal class ZWDocumentBindSectionEvent1(private val document: ZWDocument) : Function1<Array<Any?>, Unit> {
    override fun invoke(p0: Array<Any?>) {
        document.handleNodeBuildProgress(p0)
    }
}
