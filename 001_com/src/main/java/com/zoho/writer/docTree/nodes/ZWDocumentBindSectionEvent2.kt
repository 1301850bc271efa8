/*
 * Callback that passes its event arguments unchanged to the document's refresh-doc-views handler.
 */
package com.zoho.writer.docTree.nodes

internal class ZWDocumentBindSectionEvent2(private val document: ZWDocument) : Function1<Array<Any?>, Unit> {
    override fun invoke(args: Array<Any?>) {
        document.handleRefreshDocViews(args)
    }
}
