/*
 * Distinguishes footnotes from endnotes with two plain values.
 */
package com.zoho.writer.conversion.docImport.model

enum class NoteKind {
    FOOTNOTE, ENDNOTE
}
