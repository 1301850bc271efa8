/*
 * Sealed base for canvas nodes that carry a block style and are decoded by content.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable(CanvasBlockSerializer::class)
sealed class CanvasBlock : CanvasNode() {
    abstract var style: CanvasBlockStyle
}
