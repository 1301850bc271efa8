/*
 * Serializable block style holding a float width and an integer leader.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CanvasTabStyle (
    val width: Float,
    val leader: Int
): CanvasBlockStyle
