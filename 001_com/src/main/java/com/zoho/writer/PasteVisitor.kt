/*
 * Callbacks that each receive a parsed HTML element and the tree root; the paragraph and table
 * callbacks also get the matching tree node.
 */
package com.zoho.writer

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTable

interface PasteVisitor {

    fun visitPara(element: Element, root: ZWRoot, para: ZWParagraph)
    fun visitTable(element: Element, root: ZWRoot, table: ZWTable)
    fun visitImage(element: Element, root: ZWRoot)
}
