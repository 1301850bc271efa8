/*
 * Declares a thread-safe map of child nodes keyed by string.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.utils.ZWConcurrentMap

interface CanvasChildContainer {
    var children: ZWConcurrentMap<String,CanvasNode>
}
