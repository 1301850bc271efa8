/*
 * Holds a canvas element's per-side borders, corner radius, border position and end-to-end flag,
 * and copies itself by encoding to JSON and decoding that text.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Generates the serializer() that clone uses for encoding.
 */
@Serializable
class CanvasBorders(
    var left: CanvasBorder? = null,
    var top: CanvasBorder? = null,
    var right: CanvasBorder? = null,
    var bottom: CanvasBorder? = null,
    val radius: Radius? = null,
    var borderPosition: ZWBorderPosition? = null,
    var endToEndBorder: Boolean? = true
) {
    // Round-trips through JSON; the result is read back as a single CanvasBorder.
    fun clone(): CanvasBorder {
        val json = Json {
            // Lets decoding skip keys that the target type does not declare.
            ignoreUnknownKeys = true
            isLenient = true
        }
        // Properties still at their defaults, such as endToEndBorder = true, are left out of the
        // string, because encodeDefaults is not set.
        val jsonString = json.encodeToString(serializer(), this)
        return json.decodeFromString(CanvasBorder.serializer(), jsonString)
    }
}
