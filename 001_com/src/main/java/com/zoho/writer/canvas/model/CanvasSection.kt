/*
 * Abstract section node; CanvasSectionSerializer picks the concrete subclass when it is decoded
 * from JSON.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable(with = CanvasSectionSerializer::class)
abstract class CanvasSection : CanvasNode(), CanvasChildContainer {
    abstract var sectionType: String
}
