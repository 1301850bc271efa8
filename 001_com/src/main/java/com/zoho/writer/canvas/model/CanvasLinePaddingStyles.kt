/*
 * Holds four serializable padding amounts for a line, each zero by default, with a field-by-field
 * copy and comparison.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CanvasLinePaddingStyles(
    var paddingBottom: Float = 0f,
    var paddingTop: Float = 0f,
    var paddingLeft: Float = 0f,
    var paddingRight: Float = 0f
) {
    fun copy(): CanvasLinePaddingStyles {
        return CanvasLinePaddingStyles(paddingBottom, paddingTop, paddingLeft, paddingRight)
    }

    /**
     * Overloads rather than overrides equals, so the == operator never calls this; it compares all
     * four floats exactly.
     */
    fun equals(otherStyle: CanvasLinePaddingStyles): Boolean {
        return (this.paddingBottom == otherStyle.paddingBottom && this.paddingTop == otherStyle.paddingTop &&
                this.paddingLeft == otherStyle.paddingLeft && this.paddingRight == otherStyle.paddingRight)
    }
}
