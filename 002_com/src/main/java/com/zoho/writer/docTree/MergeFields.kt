/*
 * Serializable holder for a FIELDS array of raw JSON elements, empty by default.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class MergeFields {
    val FIELDS: Array<JsonElement> = arrayOf()
}
