/*
 * Accepts a gutter in JSON as either a bare primitive or an object, so the generated ZWGutter
 * serializer always receives an object.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

object ZWGutterTransformer : JsonTransformingSerializer<ZWGutter>(ZWGutter.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // A bare primitive such as "10" becomes {"value":"10"}, so position takes its default of
        // left.
        if(element is JsonPrimitive) {
            return JsonObject(
                mapOf(
                    "value" to element.jsonPrimitive
                )
            )
        }
        return element
    }
}
