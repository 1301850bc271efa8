package com.zoho.writer.docTree.styles

/**
 * Where foot or end notes are placed; the constant's name is what a note's position holds.
 */
enum class ZWNotePosition {
    docEnd,
    pageBottom,
    beneathText,
    sectionEnd
}
