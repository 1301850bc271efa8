/*
 * Chooses the concrete section class while decoding JSON. It reads the object's "type" string
 * before anything else is decoded, then hands the element to that subclass's serializer.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object CanvasSectionSerializer :
    JsonContentPolymorphicSerializer<CanvasSection>(CanvasSection::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<CanvasSection> {
        // jsonObject requires a JSON object here; a missing "type" gives null, which matches no
        // branch and reaches the exception.
        val sectionType = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (sectionType) {
            // Header and footer share one serializer, as do footnote and endnote, so each pair
            // decodes into one class.
            ZWSectionType.HEADER.value, ZWSectionType.FOOTER.value -> CanvasHeaderFooterSection.serializer()

            ZWSectionType.FOOTNOTE.value, ZWSectionType.ENDNOTE.value -> CanvasEndNoteFootNoteSection.serializer()
            else -> throw Exception("Unknown Module: key 'type' not found or does not matches any module type")
        }
    }
}
