/*
 * Chooses the concrete TCFFInfo class by inspecting JSON content, so no type discriminator field
 * is needed.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object TCFFInfoSerializer : JsonContentPolymorphicSerializer<TCFFInfo>(TCFFInfo::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<TCFFInfo> {
        // Only the key's presence matters: an object with checked decodes as the checked variant,
        // and every other element falls back to TCFillableFieldInfo.
        return if (element is JsonObject && element.containsKey("checked")) {
            TCFillableFieldCheckedInfo.serializer()
        } else {
            TCFillableFieldInfo.serializer()
        }
    }
}
