/*
 * Inline wrapper naming the start and end marker characters of a toc.
 */
package com.zoho.writer.docTree.nodes

@JvmInline
value class ZWTocFieldChar(val unicode: Char) {
    companion object {
        val start = ZWTocFieldChar('\ueefe')
        val end = ZWTocFieldChar('\ueeff')
    }
}
