/*
 * Stores headers keyed by headerId and lists them in the order their ids were first added.
 */
package com.zoho.writer.conversion.documentConversion.model.headerfooter

class DCHeaders {

    private val headersById = linkedMapOf<String, DCHeader>()

    fun add(header: DCHeader): DCHeaders {
        // A repeated id replaces the stored header but keeps its first slot.
        headersById[header.headerId] = header
        return this
    }

    fun get(id: String): DCHeader? = headersById[id]

    val all: List<DCHeader> get() = headersById.values.toList()
}
