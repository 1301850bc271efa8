/*
 * Makes decoding of an auto-field type tolerant, so unmatched JSON values become a fallback rather
 * than errors; encoding is left unchanged.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object ZWAutoFieldFtypeTransformer : JsonTransformingSerializer<ZWAutoFieldType>(ZWAutoFieldType.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonPrimitive && element.isString && (ZWAutoFieldType.entries.map{it.name}).contains(element.content))
            element
        else JsonPrimitive("unknownType")
}
