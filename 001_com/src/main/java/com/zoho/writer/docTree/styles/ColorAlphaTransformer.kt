/*
 * Converts a JSON alpha value to an integer while deserializing. Numbers are multiplied by 255 and
 * truncated, so 0.5 becomes 127. Null and non-primitive elements pass through unchanged.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull

object ColorAlphaTransformer : JsonTransformingSerializer<Int>(Int.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element is JsonPrimitive && element !is JsonNull) {
            // Whole numbers are scaled directly, so 1 gives 255 and 0 gives 0.
            return if (element.intOrNull == null) {
                try {
                    JsonPrimitive((element.float * 255).toInt())
                } catch (ex: Exception) {
                    // Text that cannot parse as a float is rethrown as an Error quoting the
                    // content.
                    throw Error("Unable to parse type as Int for input ${element.content}")
                }
            }
            else
                JsonPrimitive(element.int * 255)
        }
        return element

    }
}
