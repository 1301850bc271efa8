/*
 * Decodes canvas JSON into the right CanvasNode subtype by reading each object's "type" field, so
 * mixed node lists parse without a class discriminator.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object CanvasNodeSerializer : JsonContentPolymorphicSerializer<CanvasNode>(CanvasNode::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CanvasNode> {
        // Matching is exact and case-sensitive: "Section" works but "section" does not. A missing
        // "type" gives null and hits the throwing branch. A non-object element, or an object or
        // array as "type", fails earlier, inside jsonObject or jsonPrimitive.
        return when (element.jsonObject["type"]?.jsonPrimitive?.content) {
            "table" -> CanvasTable.serializer()
            "cell" -> CanvasCell.serializer()
            "row" -> CanvasRow.serializer()
            "para" -> CanvasPara.serializer()
            "line" -> CanvasLine.serializer()
            "toc" -> CanvasTOC.serializer()
            "hr" -> CanvasHR.serializer()
            "Section" -> CanvasSection.serializer()
            "endnote" -> CanvasEndNoteFootNoteSection.serializer()
            "subline" -> CanvasSubLine.serializer()
            else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
    }
}
