/*
 * Lets Float fields accept JSON primitives that do not parse as floats by passing their text
 * through ConvertUtil.removeUnit first.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.floatOrNull

object ZWFloatTransformer : JsonTransformingSerializer<Float>(Float.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Numbers and null pass unchanged; a string like "12px" fails floatOrNull and is
        // rewritten.
        return if (element is JsonPrimitive && element !is JsonNull && element.floatOrNull == null) {
            try {
                JsonPrimitive(ConvertUtil.removeUnit(element.toString()))
            } catch (ex: Exception){
                // Failures are rethrown as Error, with the raw content.
                throw Error("Unable to parse type as Float for input " + element.content)
            }
        } else element
    }
}
