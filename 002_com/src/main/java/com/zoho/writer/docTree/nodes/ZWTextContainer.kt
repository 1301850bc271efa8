/*
 * Defines a contract for nodes that can produce their text content, optionally using a document.
 */
package com.zoho.writer.docTree.nodes

interface ZWTextContainer {
    fun getTextContent(document: ZWDocument?=null): String
}
