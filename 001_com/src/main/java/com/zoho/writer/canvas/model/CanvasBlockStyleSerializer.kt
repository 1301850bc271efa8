/*
 * Chooses the concrete CanvasBlockStyle class for a JSON object from its lowercase "type" key, and
 * for text styles also from its "st" key. The bookmark, signer field, fillable field, chart, link,
 * comment and conditional separator types all share CanvasUnhandledFieldBlockStyle.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
object CanvasBlockStyleSerializer :
    JsonContentPolymorphicSerializer<CanvasBlockStyle>(CanvasBlockStyle::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CanvasBlockStyle> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // An unknown or missing "type" throws, so a new style type must be listed here before
        // documents that use it can decode.
        return when (type) {
            "text" -> when (element.jsonObject.containsKey("st")) {
                // Only an "st" value of "tab" gives CanvasTabStyle. Any other value, or no "st"
                // key at all, gives CanvasTextStyle.
                true -> when (element.jsonObject["st"]?.jsonPrimitive?.content) {
                    "tab" -> CanvasTabStyle.serializer()
                    else -> CanvasTextStyle.serializer()
                }

                else -> CanvasTextStyle.serializer()
            }

            "bookmark" -> CanvasUnhandledFieldBlockStyle.serializer()
            "image" -> CanvasImageBlockStyle.serializer()
            "signerfield" -> CanvasUnhandledFieldBlockStyle.serializer()
            "fillablefield" -> CanvasUnhandledFieldBlockStyle.serializer()
            "chart" -> CanvasUnhandledFieldBlockStyle.serializer()
            "link" -> CanvasUnhandledFieldBlockStyle.serializer()
            "comment" -> CanvasUnhandledFieldBlockStyle.serializer()
            "conditional_else_seperator" -> CanvasUnhandledFieldBlockStyle.serializer()
            else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
    }
}
