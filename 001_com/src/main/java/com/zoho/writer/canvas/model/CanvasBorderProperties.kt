/*
 * Mutable serializable border settings whose color is a nullable string; clone builds a new
 * instance from the four current fields.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CanvasBorderProperties(
    var width: Float = 0.0f,
    var type: String = "",
    var color: String? = "",
    var space: Float = 0.0f
) {
    /**
     * Resets each field to its constructor default, leaving color empty rather than null.
     */
    fun clear() {
        width = 0.0f
        type = ""
        color = ""
        space = 0.0f
    }

    fun clone(): CanvasBorderProperties {
        return CanvasBorderProperties(width, type, color, space)
    }
}
