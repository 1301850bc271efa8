/*
 * Serializable rectangle of position, size, radius and rotation, with zIndex read from "z_index"
 * and rotation defaulting to 0.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CanvasSelectionRect(
    val top: Float,
    val left: Float,
    val width: Float,
    val height: Float,
    @SerialName(value = "z_index") val zIndex: Float,
    val radius: Float,
    val rotation: Float = 0f
)
