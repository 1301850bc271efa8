package com.zoho.writer.conversion.documentConversion.model.note

/**
 * Map of footnotes keyed by [DCFootnote.noteId], plus footnote props.
 */
class DCFootnotes {
    private val notesById = LinkedHashMap<String, DCFootnote>()

    var props: DCNoteProps? = null

    fun add(note: DCFootnote): DCFootnotes =
        apply {
            // A note with an existing noteId replaces the earlier one in place; later noteId
            // changes don't rekey.
            notesById[note.noteId] = note
        }

    fun get(id: String): DCFootnote? = notesById[id]

    val all: List<DCFootnote> get() = notesById.values.toList()
}
