/*
 * Wraps a section-kind string in a serializable class, with shared instances for six known kinds.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class ZWSectionType(val value: String) {
    companion object {
        val CONTENT = ZWSectionType("content");
        val HEADER = ZWSectionType("header");
        val FOOTER = ZWSectionType("footer");
        val TEXTBOX = ZWSectionType("textbox");
        val ENDNOTE = ZWSectionType("endnote");
        val FOOTNOTE = ZWSectionType("footnote");
    }
}
