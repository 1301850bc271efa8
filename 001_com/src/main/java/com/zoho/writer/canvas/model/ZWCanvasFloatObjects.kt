/*
 * Serializable pair of string-keyed concurrent maps holding floating images and text boxes, both
 * starting empty by default.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.utils.ZWConcurrentMap
import kotlinx.serialization.Serializable

@Serializable
class ZWCanvasFloatObjects(
    var images: ZWConcurrentMap<String, CanvasFloatImage> = ZWConcurrentMap(),
    var textboxes: ZWConcurrentMap<String, CanvasTextBoxSection> = ZWConcurrentMap()
)
