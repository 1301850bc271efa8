/*
 * Implements PasteVisitor with paragraph, table and image callbacks that receive a parsed HTML
 * element and the target root but change nothing.
 */
package com.zoho.writer

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTable

class pasteVisitorImpl : PasteVisitor {

    override fun visitPara(element: Element, root: ZWRoot, para: ZWParagraph) {
    }

    override fun visitTable(element: Element, root: ZWRoot, table: ZWTable) {
    }

    override fun visitImage(element: Element, root: ZWRoot) {
    }
}
