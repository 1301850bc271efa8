package com.zoho.writer.conversion.documentConversion.model.note

/** When endnote / footnote numbering restarts. */
enum class DCNoteRestart {
    /**
     * DCNoteProps leaves restart null, not CONTINUOUS, when it is unspecified.
     */
    CONTINUOUS,
    EACH_SECTION,
    EACH_PAGE,
}
