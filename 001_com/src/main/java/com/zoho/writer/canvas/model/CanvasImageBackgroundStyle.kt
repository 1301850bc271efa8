/*
 * Stores an image background's raw bytes with optional size and position, serializable through
 * kotlinx.serialization.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CanvasImageBackgroundStyle(
    val bytes: ByteArray,
    override val height: Float?,
    override val width: Float?,
    override val top: Float?,
    override val left: Float?
): CanvasBackgroundStyle {
    /**
     * Fixed tag marking this background style as an image.
     */
    override val type = "image"
}
