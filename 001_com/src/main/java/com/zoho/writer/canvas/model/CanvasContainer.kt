/*
 * Serializable abstract base for canvas nodes that carry a background color and optional borders.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import kotlinx.serialization.Serializable

@Serializable
abstract class CanvasContainer : CanvasNode() {
    abstract var bgc: ZWColor
    abstract var borders: CanvasContainerBorders?
}
