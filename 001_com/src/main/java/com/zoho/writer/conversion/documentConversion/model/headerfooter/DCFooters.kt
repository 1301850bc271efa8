/*
 * Stores footers keyed by footerId and lists them in the order their ids were first added.
 */
package com.zoho.writer.conversion.documentConversion.model.headerfooter

class DCFooters {

    private val footersById = linkedMapOf<String, DCFooter>()

    fun add(footer: DCFooter): DCFooters {
        // A repeated id replaces the stored footer but keeps its first slot.
        footersById[footer.footerId] = footer
        return this
    }

    fun get(id: String): DCFooter? = footersById[id]

    val all: List<DCFooter> get() = footersById.values.toList()
}
