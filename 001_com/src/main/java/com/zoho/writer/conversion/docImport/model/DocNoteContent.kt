/*
 * Records a note's kind, index and startCp to endCp span; no ordering of the ends is enforced.
 */
package com.zoho.writer.conversion.docImport.model

data class DocNoteContent(
    val kind: NoteKind,
    val noteIndex: Int,
    val startCp: Int,
    val endCp: Int
)
