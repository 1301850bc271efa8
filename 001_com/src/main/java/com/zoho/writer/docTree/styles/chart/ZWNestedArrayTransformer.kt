/*
 * Lets a list of string lists be decoded from JSON even when the field holds a single value
 * instead of nested arrays.
 */
package com.zoho.writer.docTree.styles.chart

import com.zoho.writer.ds.ZWArrayList

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object ZWNestedArrayTransformer : JsonTransformingSerializer<ZWArrayList<ZWArrayList<String>>>(
    ZWArrayList.serializer(ZWArrayList.serializer(String.serializer()))
) {
    /**
     * Any primitive, JSON null included, becomes an empty outer list before decoding; arrays and
     * objects pass through unchanged, and encoding is not transformed.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return when (element) {
            is JsonPrimitive -> JsonArray(emptyList()) // Replace primitive with empty array
            else -> element
        }
    }
}
