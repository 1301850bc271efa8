/*
 * Serializable holder of merge fields kept as raw, untyped JSON elements.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class MergeFields {
    val FIELDS: Array<JsonElement> = arrayOf()

    /**
     * True when the field array has no entries.
     */
    fun isEmpty(): Boolean {
        return FIELDS.isEmpty()
    }
}
