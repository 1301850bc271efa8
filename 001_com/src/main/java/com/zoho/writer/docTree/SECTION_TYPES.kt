/*
 * Defines the six section type names as string constants and also gathers them into one list.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf

object SECTION_TYPES {

    const val CONTENT = "content"
    const val HEADER = "header"
    const val FOOTER = "footer"
    const val ENDNOTE = "endnote"
    const val FOOTNOTE = "footnote"
    const val TEXTBOX = "textbox"

    /**
     * Entries keep the constants' declaration order; the list is built once, when the object is
     * first accessed.
     */
    val types: ZWArrayList<String> = zwArrayListOf(
        CONTENT,
        HEADER,
        FOOTER,
        ENDNOTE,
        FOOTNOTE,
        TEXTBOX
    )
}
