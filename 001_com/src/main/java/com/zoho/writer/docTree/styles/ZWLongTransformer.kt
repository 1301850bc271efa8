/*
 * Lets Long fields decode from fractional JSON numbers: a primitive that isn't a whole Long is
 * read as a double and truncated before the standard Long decoder runs.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.double
import kotlinx.serialization.json.longOrNull

internal object ZWLongTransformer: JsonTransformingSerializer<Long>(Long.serializer()) {
    // Accepts fractional numbers for Long fields by truncating them
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // JSON null and whole numbers pass through unchanged; 3.9 becomes 3 and -2.5 becomes -2.
        if (element is JsonPrimitive && element !is JsonNull && element.longOrNull == null) {
            return try {
                JsonPrimitive(element.double.toLong())
            } catch (e: Exception) {
                throw Error("Unable to parse type Long")
            }
        }
        return element;
    }
}
