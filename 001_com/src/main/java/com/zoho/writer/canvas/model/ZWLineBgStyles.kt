/*
 * Holds a serializable line background's height, width, color and corner radius, with a
 * field-by-field copy and comparison.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class ZWLineBgStyles(
    var height : Float = 0f,
    var width : Float = 0f,
    var color : String,
    var radius : Float = 0f
) {
    fun copy(): ZWLineBgStyles {
        return ZWLineBgStyles(height, width, color, radius)
    }

    /**
     * Takes a ZWLineBgStyles rather than Any, so it overloads instead of overriding equals, and
     * hash-based collections still compare by identity.
     */
    fun equals(otherStyle: ZWLineBgStyles): Boolean {
        return (
            this.height == otherStyle.height &&
            this.width == otherStyle.width &&
            this.color == otherStyle.color &&
            this.radius == otherStyle.radius
                )
    }
}
