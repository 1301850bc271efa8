package com.zoho.writer.docTree.nodes

/**
 * The private constructor means start and end are the only instances.
 */
@JvmInline
value class ZWTocFieldChar private constructor(val unicode: Char) {
    companion object {
        // Private-use characters marking the bounds of a TOC field
        val start: ZWTocFieldChar = ZWTocFieldChar('\uEEFE')
        val end: ZWTocFieldChar = ZWTocFieldChar('\uEEFF')
    }
}
