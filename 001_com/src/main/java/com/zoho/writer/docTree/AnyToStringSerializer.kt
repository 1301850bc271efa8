/*
 * Lets a String property read any JSON primitive: string values pass through, and other primitives
 * are re-wrapped as their literal text before the String serializer decodes them.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

object AnyToStringSerializer: JsonTransformingSerializer<String>(String.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
       // For example, 42 becomes "42" and JSON null becomes "null"; objects and arrays fail at
       // jsonPrimitive.
       return if(element.jsonPrimitive.isString) element.jsonPrimitive else JsonPrimitive(element.jsonPrimitive.toString())
    }
}
