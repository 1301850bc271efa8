package com.zoho.writer.conversion.docImport.model

/**
 * A footnote/endnote reference character inside a paragraph.
 *
 * @property anchorCp  CP of the note-reference char.
 * @property kind [NoteKind.FOOTNOTE] or [NoteKind.ENDNOTE].
 * @property noteIndex Index of the referenced note.
 */
data class DocNoteRef(
    val anchorCp: Int,
    val kind: NoteKind,
    val noteIndex: Int
)
