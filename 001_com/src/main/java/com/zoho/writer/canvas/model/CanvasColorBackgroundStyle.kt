/*
 * Describes a serializable solid-color background whose size, position and corner radius may each
 * be left null.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import kotlinx.serialization.Serializable

@Serializable
class CanvasColorBackgroundStyle(
    val color: ZWColor,
    val height: Double? = null,
    val width: Double? = null,
    val top: Double? = null,
    val left: Double? = null,
    val radius: Double? = null
) {
    /**
     * Fixed tag naming this style a color fill; the constructor cannot set it.
     */
    val type = "color"
}
