/*
 * Picks how shape data is decoded by inspecting the JSON: objects carrying a dropcapData key
 * become drop-cap shape data, any other object becomes plain shape data.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ZWShapeDataSerializer :
    JsonContentPolymorphicSerializer<ZWShapeData>(ZWShapeData::class) {
    /**
     * Only key presence is checked, not its value; a non-object element makes jsonObject throw.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ZWShapeData> = when {
        "dropcapData" in element.jsonObject -> ZWDropCapShapeData.serializer()
        else -> ZWShapeData.serializer()
    }
}
