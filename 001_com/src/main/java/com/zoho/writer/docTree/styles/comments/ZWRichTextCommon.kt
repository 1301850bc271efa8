/*
 * Sealed root for rich-text nodes, each exposing a string type tag.
 */
package com.zoho.writer.docTree.styles.comments

sealed interface ZWRichTextCommon {
    val type: String
}
