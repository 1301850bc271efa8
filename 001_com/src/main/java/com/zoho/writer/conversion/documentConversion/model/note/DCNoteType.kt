package com.zoho.writer.conversion.documentConversion.model.note

/** Distinguishes a regular note from a separator or continuation separator. */
enum class DCNoteType {
    /**
     * Default type of every newly constructed footnote and endnote.
     */
    NORMAL,
    SEPARATOR,
    CONTINUATION_SEPARATOR,
}
