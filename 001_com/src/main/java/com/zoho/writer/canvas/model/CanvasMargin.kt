/*
 * Serializable set of four edge offsets, each defaulting to zero.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
data class CanvasMargin(
    var left: Float = 0F,
    var right: Float = 0F,
    var top: Float = 0F,
    var bottom: Float = 0F
)
