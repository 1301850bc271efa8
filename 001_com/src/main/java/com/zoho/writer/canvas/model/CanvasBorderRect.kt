/*
 * Serializable float rectangle: top-left position plus height and width.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
data class CanvasBorderRect(
    val top: Float,
    val left: Float,
    val height: Float,
    val width: Float
)
