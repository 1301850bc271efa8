/*
 * Picks which ZWListStyle subtype decodes a JSON value by inspecting its shape before any decoding
 * happens.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object ZWListStyleSerializer : JsonContentPolymorphicSerializer<ZWListStyle>(
    ZWListStyle::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out ZWListStyle> {
        // Objects are told apart by their keys: level0 is checked before refAbstractNumId, so an
        // object with both decodes as ZWLevelListStyle, and one with neither falls to
        // ZWBulletStyle.
        return if (element !is JsonPrimitive) {
            val keys = element.jsonObject.keys
            when {
                keys.contains("level0") -> ZWLevelListStyle.serializer()
                keys.contains("refAbstractNumId") -> ZWListAbsRef.serializer()
                else -> ZWBulletStyle.serializer()
            }
        }else{
            // Quoted primitives become ZWListString, and unquoted ones go to ZWListType.
            if (element.isString) ZWListString.serializer()
            else ZWListType.serializer()
        }
    }
}
