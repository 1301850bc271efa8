/*
 * Decodes JSON into a Response by looking at the content first: an object holding an "error" key
 * becomes an ErrorResponse, and any other object becomes a SuccessResponse.
 */
package com.zoho.writer.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ResponseSerializer : JsonContentPolymorphicSerializer<Response>(Response::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out Response> {

        // jsonObject throws if the element is not a JSON object.
        return if (element.jsonObject.containsKey("error")) {
            ErrorResponse.serializer()
        } else {
            SuccessResponse.serializer()
        }
    }
}
