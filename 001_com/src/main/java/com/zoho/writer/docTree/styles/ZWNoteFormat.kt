/*
 * Enumerates the six format values a note can take.
 */
package com.zoho.writer.docTree.styles

enum class ZWNoteFormat {
    num,
    romancap,
    romansml,
    alphacap,
    alphasml,
    chicago
}
