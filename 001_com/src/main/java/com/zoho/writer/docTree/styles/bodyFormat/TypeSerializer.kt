package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a size that may arrive as a string with a unit suffix and turns it into a plain number.
 */
object TypeSerializer : JsonTransformingSerializer<Double>(Double.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return JsonPrimitive(
            if (element.jsonPrimitive.isString) {
                sizeRegex.replace(element.jsonPrimitive.content, "").toDouble()
            } else {
                // Numbers are parsed from their raw content text.
                element.jsonPrimitive.content.toDouble()
            }
        )
    }
}
