/*
 * Chooses how to decode a TCStyle by looking only at the raw JSON content before any decoding, so
 * one payload list can hold two concrete style shapes.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object TCStyleSerializer : JsonContentPolymorphicSerializer<TCStyle>(TCStyle::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<TCStyle> = when {
        // Both checks must pass: an object with action "ffValueUpdate" but no "details" key, or
        // any non-object element, is decoded with ZWTCStyle.serializer() instead.
        element is JsonObject && element.jsonObject.containsKey("details") && element.jsonObject["action"]?.jsonPrimitive?.content  == "ffValueUpdate" -> ZWTCFillableFieldValueUpdateStyle.serializer()
        else -> ZWTCStyle.serializer()
    }
}
