package com.zoho.writer.conversion.documentConversion.model.note

import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat

/**
 * Properties for endnotes / footnotes.
 */
data class DCNoteProps(
    val numberFormat: DCNumberFormat? = null,
    val position: DCNotePosition? = null,
    val restart: DCNoteRestart? = null,
    val startNumber: Int? = null,
)
