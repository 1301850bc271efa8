package com.zoho.writer.conversion.docImport.model

/**
 * Document-wide footnote and endnote settings.
 *
 * [footnoteFormat] and [endnoteFormat] are raw number format codes.
 */
data class DocNoteSettings(
    /** Footnote number format code. */
    val footnoteFormat: Int,
    val footnoteStartNumber: Int,
    val footnoteRestart: Int,
    /** Footnote position name. */
    val footnotePosition: String,
    /** Endnote number format code. */
    val endnoteFormat: Int,
    val endnoteStartNumber: Int,
    val endnoteRestart: Int,
    /** Endnote position name. */
    val endnotePosition: String
)
