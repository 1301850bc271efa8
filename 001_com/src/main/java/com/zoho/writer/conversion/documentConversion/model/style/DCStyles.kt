package com.zoho.writer.conversion.documentConversion.model.style

/**
 * The collection of named styles, indexed by style id for lookup.
 */
class DCStyles {

    /**
     * LinkedHashMap keeps first-insertion order, so re-adding an existing id replaces the style
     * but leaves its original position in getAll().
     */
    private val stylesById: LinkedHashMap<String, DCStyle> = linkedMapOf()

    /** Registers [style] under its id. Overwrites any existing entry with the same id. */
    fun add(style: DCStyle): DCStyles {
        stylesById[style.id()] = style
        return this
    }

    /** Returns the style with the given [id], or `null` if not present. */
    fun get(id: String): DCStyle? = stylesById[id]

    /** All styles in insertion order. */
    val all: List<DCStyle> get() = stylesById.values.toList()
}
