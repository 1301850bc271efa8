/*
 * Holds serializable border settings for the four sides, the corner radius and a between border,
 * each defaulting to a new instance so no part starts null.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
data class BorderProps(
    var borderTop: CanvasBorderProperties = CanvasBorderProperties(),
    var borderRight: CanvasBorderProperties = CanvasBorderProperties(),
    var borderBottom: CanvasBorderProperties = CanvasBorderProperties(),
    var borderLeft: CanvasBorderProperties = CanvasBorderProperties(),
    var borderRadius: CanvasBorderRadius = CanvasBorderRadius(),
    var borderBetween: CanvasBorderProperties = CanvasBorderProperties()
) {
    /**
     * Calls clear on each of the six parts in place instead of replacing them with new objects.
     */
    fun clear() {
        borderTop.clear()
        borderRight.clear()
        borderBottom.clear()
        borderLeft.clear()
        borderRadius.clear()
        borderBetween.clear()
    }
}
