/*
 * Describes a canvas background: optional size and position, plus a required type.
 */
package com.zoho.writer.canvas.model

internal interface CanvasBackgroundStyle {
    val height: Float?
    val width: Float?
    val top: Float?
    val left: Float?
    val type: String
}
