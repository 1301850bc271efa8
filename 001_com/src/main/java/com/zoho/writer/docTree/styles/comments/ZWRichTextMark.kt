/*
 * Describes one serializable formatting mark by its type string, with an optional attrs value.
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.Serializable

@Serializable
data class ZWRichTextMark(override val type: String, val attrs: ZWMarkLinkAttrs? = null) :
    ZWRichTextCommon {

    /**
     * Each preset has null attrs, and data-class equality means ZWRichTextMark("strong") equals
     * bold.
     */
    companion object {
        val bold = ZWRichTextMark("strong")
        val italic = ZWRichTextMark("em")
        val underLine = ZWRichTextMark("underline")
        val strikeThrough = ZWRichTextMark("strikeThrough")
        val highlight = ZWRichTextMark("highlight")
    }
}
