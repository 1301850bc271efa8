/*
 * Serializable per-corner integer border radius with "br-" JSON keys; clear and isEmpty build on
 * setting all four corners at once.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CanvasBorderRadius(
    @SerialName("br-bottomLeft")
    var bottomLeft: Int = 0,
    @SerialName("br-bottomRight")
    var bottomRight: Int = 0,
    @SerialName("br-topLeft")
    var topLeft: Int = 0,
    @SerialName("br-topRight")
    var topRight: Int = 0
) {

    fun setRadius(radius: Int) {
        bottomLeft = radius
        bottomRight = radius
        topLeft = radius
        topRight = radius
    }

    fun clear() {
        setRadius(0)
    }

    fun isEmpty() = bottomLeft == 0 && bottomRight == 0 && topLeft == 0 && topRight == 0
}
