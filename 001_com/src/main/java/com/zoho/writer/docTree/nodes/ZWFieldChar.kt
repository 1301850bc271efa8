/*
 * Inline wrapper for one field marker character; the shared start and end markers print as the
 * bare character.
 */
package com.zoho.writer.docTree.nodes

@JvmInline
value class ZWFieldChar(val unicode: Char) {
    override fun toString(): String = unicode.toString()

    companion object {
        val start: ZWFieldChar = ZWFieldChar('\u000E')

        val end: ZWFieldChar = ZWFieldChar('\u000F')
    }
}
