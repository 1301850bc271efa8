/*
 * Chooses the concrete ZWBorderStyle for a JSON border value by its shape, because the data
 * carries no type field.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object ZWBorderSerializer:
    JsonContentPolymorphicSerializer<ZWBorderStyle>(ZWBorderStyle::class) {
    /**
     * Any primitive, numbers included, goes to ZWBorderStringType, while objects and arrays go to
     * ZWBorderObj.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ZWBorderStyle> =
        if (element is JsonPrimitive) ZWBorderStringType.serializer() else ZWBorderObj.serializer()
}
