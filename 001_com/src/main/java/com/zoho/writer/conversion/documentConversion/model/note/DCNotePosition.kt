package com.zoho.writer.conversion.documentConversion.model.note

/** Where endnotes / footnotes are placed. */
enum class DCNotePosition {
    /**
     * DCNoteProps leaves position null, not any of these, when unspecified.
     */
    PAGE_BOTTOM,
    BENEATH_TEXT,
    SECTION_END,
    DOCUMENT_END,
}
