/*
 * Decodes an Int field leniently. A primitive whose content reads as an Int passes through, while
 * null, decimals, objects or arrays are replaced before the Int serializer reads them.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.intOrNull

// Any value that is not an integer primitive is read as -1
object ZWBgcTransFormer: JsonTransformingSerializer<Int>(Int.serializer()) {
    /**
     * Only decoding is transformed; encoding writes the Int unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        val action = if (element is JsonPrimitive && element.intOrNull != null) {
            element
        } else {
            JsonPrimitive(-1)
        }
        return action
    }
}
