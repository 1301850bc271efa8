/*
 * Picks the concrete CanvasBlock class for a JSON object by reading its "type" string before
 * decoding. Several type strings share one class: "TEXT" and "LIST" both decode as
 * CanvasTextBlock, and "RANGE_START" and "RANGE_END" both decode as CanvasRangeBlock.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
object CanvasBlockSerializer : JsonContentPolymorphicSerializer<CanvasBlock>(CanvasBlock::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CanvasBlock> {
        // A missing "type" key or any unlisted value, such as "TABLE", throws instead of decoding.
        // Matching is case-sensitive, so "text" also fails here.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "TEXT" -> CanvasTextBlock.serializer()
            "IMAGE" -> CanvasImageBlock.serializer()
            "LIST" -> CanvasTextBlock.serializer()
            "IMAGE_LIST" -> CanvasImageListBlock.serializer()
            "TAB" -> CanvasTabBlock.serializer()
            "FIELD_SEPARATOR" -> CanvasUnhandledFieldBlock.serializer()
            "RANGE_START" -> CanvasRangeBlock.serializer()
            "RANGE_END" -> CanvasRangeBlock.serializer()
            else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
    }
}
