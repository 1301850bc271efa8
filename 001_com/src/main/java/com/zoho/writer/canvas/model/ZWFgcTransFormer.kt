package com.zoho.writer.canvas.model

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.intOrNull

object ZWFgcTransFormer : JsonTransformingSerializer<Int>(Int.serializer()) {
    /**
     * serializer to set the default fgcolor to Black if given value is invalid.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Any primitive whose content parses as Int passes through; null, objects, arrays,
        // non-numeric or out-of-Int-range values become opaque black.
        return if (element is JsonPrimitive && element.intOrNull != null) {
            element
        } else {
            // Opaque black (0xFF000000)
            JsonPrimitive(-16777216)
        }
    }
}
