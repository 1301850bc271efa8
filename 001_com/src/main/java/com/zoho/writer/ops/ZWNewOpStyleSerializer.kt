/*
 * Serializes op styles through ZWOpStyleSerializer, then removes the top-level "nodeId" key from
 * the resulting JSON object; deserialization passes through unchanged.
 */
package com.zoho.writer.ops

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

object ZWNewOpStyleSerializer : JsonTransformingSerializer<ZWOpStyle>(ZWOpStyleSerializer) {
    /**
     * jsonObject accepts only a JSON object, so any other element kind throws here.
     */
    override fun transformSerialize(element: JsonElement): JsonElement =
        JsonObject(element.jsonObject.filter { (key, value) ->
            key != "nodeId"
        })
}
