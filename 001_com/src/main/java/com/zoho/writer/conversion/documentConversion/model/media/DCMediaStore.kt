/*
 * Stores media bytes by name; put returns the store so calls can chain.
 */
package com.zoho.writer.conversion.documentConversion.model.media

/**
 * Media byte store keyed by name. Preserves insertion order.
 */
class DCMediaStore {
    private val bytesByName = LinkedHashMap<String, ByteArray>()

    fun put(
        name: String,
        bytes: ByteArray,
    ): DCMediaStore =
        apply {
            // Putting an existing name replaces its bytes but keeps that name's original position
            // in names and all.
            bytesByName[name] = bytes
        }

    operator fun get(name: String): ByteArray? = bytesByName[name]

    val names: List<String> get() = bytesByName.keys.toList()

    val all: List<ByteArray> get() = bytesByName.values.toList()
}
