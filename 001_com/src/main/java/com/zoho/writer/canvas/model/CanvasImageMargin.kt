/*
 * Holds per-side image margins, each zero by default and serializable.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
data class CanvasImageMargin(
    var top: Float = 0F,
    var bottom: Float = 0F,
    var left: Float = 0F,
    var right: Float = 0F
)
