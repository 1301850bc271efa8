package com.zoho.writer.docTree.nodes

/**
 * A run that carries text (text, tab, auto field).
 */
interface ZWTextRun : ZWRun {
    var text: String
}
