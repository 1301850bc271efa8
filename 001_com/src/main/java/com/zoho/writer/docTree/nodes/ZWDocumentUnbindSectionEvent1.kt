/*
 * Unbind callback that forwards its arguments to the same node-build-progress handler as the bind
 * callback.
 */
package com.zoho.writer.docTree.nodes

internal class ZWDocumentUnbindSectionEvent1(private val document: ZWDocument) : Function1<Array<Any?>, Unit> {
    override fun invoke(p0: Array<Any?>) {
        document.handleNodeBuildProgress(p0)
    }
}
