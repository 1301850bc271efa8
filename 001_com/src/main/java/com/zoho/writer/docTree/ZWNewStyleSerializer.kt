/*
 * Serializes a ZWStyle through ZWStylesSerializer, then strips the nodeId key from the resulting
 * object. Incoming JSON is read without any transformation.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.ZWStyle

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

object ZWNewStyleSerializer : JsonTransformingSerializer<ZWStyle>(ZWStylesSerializer) {
    override fun transformSerialize(element: JsonElement): JsonElement {
        // This throws unless the delegate produced a JSON object.
        val jsonObject = element.jsonObject
        return JsonObject(jsonObject.filterKeys { it != "nodeId" })
    }
}
