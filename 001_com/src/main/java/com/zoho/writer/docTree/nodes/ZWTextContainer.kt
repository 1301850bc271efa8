/*
 * Nodes that expose plain text provide it through one read-only property.
 */
package com.zoho.writer.docTree.nodes

interface ZWTextContainer {
    val textContent: String
}
