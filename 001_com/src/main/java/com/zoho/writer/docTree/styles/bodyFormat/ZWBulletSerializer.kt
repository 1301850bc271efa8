package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * A bullet given as a primitive is a plain string bullet; anything else is a full style object.
 */
object ZWBulletSerializer : JsonContentPolymorphicSerializer<BulletStyle>(BulletStyle::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out BulletStyle> {
        // JsonNull is a JsonPrimitive too, so a null bullet also picks the string serializer;
        // objects and arrays get the style value.
        return when (element is JsonPrimitive) {
            true -> ZWBulletString.serializer()
            else -> ZWBulletStyleValue.serializer()
        }
    }
}
