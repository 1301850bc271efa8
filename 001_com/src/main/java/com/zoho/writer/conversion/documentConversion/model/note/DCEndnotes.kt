/*
 * Indexes endnotes by noteId in insertion order, alongside optional endnote props.
 */
package com.zoho.writer.conversion.documentConversion.model.note

/**
 * Map of endnotes keyed by [DCEndnote.noteId], plus endnote props.
 */
class DCEndnotes {
    private val endnotesById = LinkedHashMap<String, DCEndnote>()

    var props: DCNoteProps? = null

    fun add(note: DCEndnote): DCEndnotes =
        apply {
            // A second note with the same noteId replaces the first one but keeps its place in
            // all.
            endnotesById[note.noteId] = note
        }

    fun get(id: String): DCEndnote? = endnotesById[id]

    val all: List<DCEndnote> get() = endnotesById.values.toList()
}
