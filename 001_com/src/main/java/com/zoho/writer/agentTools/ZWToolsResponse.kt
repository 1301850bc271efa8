/*
 * Builds the JSON envelope for tool results. Both shapes carry the keys success, data and error,
 * with the unused one set to JSON null, so callers can read them the same way.
 */
package com.zoho.writer.agentTools

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Standard envelope for all ZWTools responses.
 */
object ZWToolsResponse {

    fun success(data: JsonElement): String {
        return buildJsonObject {
            put("success", true)
            put("data", data)
            put("error", JsonNull)
        }.toString()
    }

    fun error(code: String, message: String): String {
        return buildJsonObject {
            put("success", false)
            put("data", JsonNull)
            // The error details are a nested object, not a flat string, so that code and message
            // can be read separately.
            put("error", buildJsonObject {
                put("code", code)
                put("message", message)
            })
        }.toString()
    }
}
