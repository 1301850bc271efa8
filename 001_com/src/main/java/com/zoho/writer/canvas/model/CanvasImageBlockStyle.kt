/*
 * Serializable image block style; crop, borders and margin stay null until set, beside the
 * background, rotation sizes and opacity.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import kotlinx.serialization.Serializable

@Serializable
class CanvasImageBlockStyle : CanvasBlockStyle {

    var cropRect : CanvasCropRect? = null
    var borders : CanvasContainerBorders? = null
    var bgColor = ZWColor.TRANSPARENT

    var rotation = 0f
    var rotationWidth = 0f
    var rotationHeight = 0f
    var rotImageHeight = 0f
    var rotImageWidth = 0f

    /**
     * Default 0xFF is 255, the top of one byte.
     */
    var opacity = 0xFF
    var margin : CanvasImageMargin? = null
}
