/*
 * Chooses a concrete ZWListLevelStyle decoder from the JSON element's shape, letting one field
 * accept a bare string, a full level or a start override.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object ZWListLevelSerializer : JsonContentPolymorphicSerializer<ZWListLevelStyle>(ZWListLevelStyle::class) {
    // Primitive -> string form; object with "type" -> full level; otherwise a start override
    override fun selectDeserializer(element: JsonElement): KSerializer<out ZWListLevelStyle> = when {
        // Must come before the key check, since jsonObject throws on a primitive.
        element is JsonPrimitive -> ZWListLevelString.serializer()
        element.jsonObject.keys.contains("type") -> ZWListLevel.serializer()
        else -> ZWStartOverride.serializer()
    }
}
