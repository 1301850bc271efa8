/*
 * Serializable border model pairing required style data with an optional image border and optional
 * rectangles.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

@Serializable
class CanvasContainerBorders(
    var image: CanvasImageBorder? = null,
    val styles: CanvasBorders,
    var rects: ZWArrayList<CanvasBorderRect>? = null
) {

}
