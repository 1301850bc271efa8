/*
 * Encodes a nullable ZWTextStyle with its generated serializer and removes the nodeId key from the
 * resulting object. Null values and incoming JSON pass through unchanged.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.ZWTextStyle

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

object ZWNewTextStyleSerializer : JsonTransformingSerializer<ZWTextStyle?>(ZWTextStyle.serializer().nullable) {
    override fun transformSerialize(element: JsonElement): JsonElement {
        // A null style encodes as JsonNull, which jsonObject would reject, so it is returned as
        // is.
        if (element is JsonNull) return element
        val jsonObject = element.jsonObject
        return JsonObject(jsonObject.filterKeys { it != "nodeId" })
    }
}
