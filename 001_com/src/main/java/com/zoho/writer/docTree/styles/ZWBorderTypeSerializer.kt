/*
 * Turns a JSON border value into a string while decoding, and leaves encoding unchanged.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

object ZWBorderTypeSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if(element.jsonPrimitive.isString) {
            element.jsonPrimitive
        } else {
            // Non-string primitives get a px suffix, so 2 decodes as "2px" while "thin" stays
            // "thin". A non-primitive element makes jsonPrimitive throw.
            JsonPrimitive(element.jsonPrimitive.content+"px")
        }
}
