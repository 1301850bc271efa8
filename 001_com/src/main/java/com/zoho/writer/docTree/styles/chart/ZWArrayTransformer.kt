/*
 * Deserializes a string list leniently, so a scalar where an array is expected yields an empty
 * list rather than failing.
 */
package com.zoho.writer.docTree.styles.chart

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object ZWArrayTransformer : JsonTransformingSerializer<ZWArrayList<String>>(
    ZWArrayList.serializer(String.serializer())
) {
    /**
     * Only reading is altered: any primitive, e.g. "x" or null, becomes [], while other elements
     * pass through unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonPrimitive) JsonArray(listOf()) else element
}
