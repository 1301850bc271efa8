/*
 * Serializable border model where needsDraw is true only for a positive width, so zero or negative
 * widths are skipped.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import kotlinx.serialization.Serializable

@Serializable
class CanvasBorder(
    var width: Float,
    val space: Float = 0.0f,
    val type: String,
    val color: ZWColor
) {
    fun needsDraw(): Boolean {
        return width > 0
    }
}
