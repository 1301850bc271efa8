/*
 * Scales an integer JSON alpha by 255 before decoding, so 1 becomes 255 and 0 stays 0. Non-integer
 * or non-primitive elements pass through unchanged, and serializing is not transformed.
 */
package com.zoho.writer

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.serializer

object ZWColorAlphaTransformer : JsonTransformingSerializer<Int>(serializer<Int>()) {
	override fun transformDeserialize(element: JsonElement): JsonElement {
		return if (element is JsonPrimitive && element.intOrNull != null) {
			val intValue = element.int
			JsonPrimitive(intValue * 255)
		} else {
			element
		}
	}
}
