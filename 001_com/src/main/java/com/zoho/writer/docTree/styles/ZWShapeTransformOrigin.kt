/*
 * Holds a shape's transform origin as serializable x and y position strings, written as xPos and
 * yPos, plus optional custom float coordinates; the two setters store an enum's string value in
 * the matching position.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("origin")
data class ZWShapeTransformOrigin(
    @SerialName("xPos")
    var xPosition: String? = null,

    var customX: Float? = null,

    @SerialName("yPos")
    var yPosition: String? = null,

    var customY: Float? = null
) {
    fun setZWShapeTransformXPosition(zwShapeTransformXPosition: ZWShapeTransformXPosition) {
        this.xPosition = zwShapeTransformXPosition.value
    }

    fun setZWShapeTransformYPosition(zwShapeTransformYPosition: ZWShapeTransformYPosition) {
        this.yPosition = zwShapeTransformYPosition.value
    }
}
