/*
 * Enumerates the four position values that can be set for a note.
 */
package com.zoho.writer.docTree.styles

enum class ZWNotePosition {
    sectionEnd,
    pageBottom,
    beneathText,
    docEnd
}
