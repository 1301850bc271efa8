/*
 * Models a VML v:shape element whose polymorphic children cover paths, fills, strokes, shadows,
 * text, wrap, image data, borders and locks, along with type, adj and path attributes. It can
 * appear under a pict or a pict group, and isUnsupportedShape scans its children to classify it.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "shape", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSShape(
    @XmlPolyChildren([
        ".MSFallBackShapePath",
        ".MSFallBackShapeFillProps",
        ".MSFallBackShapeStrokeProps",
        ".MSFallBackShapeShadowProps",
        ".MSFallBackShapeTextBox",
        ".MSFallBackShapeTextPath",
        ".MSFallBackShapeWrapProps",
        ".MSFallBackShapeImageData",
        ".MSFallBackShapeBorderBottom",
        ".MSFallBackShapeBorderTop",
        ".MSFallBackShapeBorderLeft",
        ".MSFallBackShapeBorderRight",
        ".MSFallBackShapeLock",
    ])
    var children: MutableList<MSFallBackShapeElements> = mutableListOf(),
    @XmlSerialName(value = "type", namespace = "", prefix = "") var type: String? = null,
    @XmlSerialName("adj") var adjacent: String? = null,
    @XmlSerialName(value = "path", namespace = "", prefix = "") var path: String? = null
) : MSFallBackShapeCommonAttributes(),
    MSFallBackPictGroupChildNodes,
    MSFallBackPictChildNodes {

    /**
     * A shape is supported only if it holds image data with a relationship id
     * or a text path whose id marks it as a watermark.
     */
    fun isUnsupportedShape(): Boolean {
        // Scanning returns at the first qualifying child, so child order never changes the result,
        // and an empty list falls through to true.
        children.forEach { shape ->
            when (shape) {
                is MSFallBackShapeImageData -> {
                    if (shape.relid != null) {
                        return false
                    }
                }
                is MSFallBackShapeTextPath -> {
                    // The match ignores case, so an id like "MyWaterMark1" qualifies, while a null
                    // id yields null and fails the == true check.
                    if (shape.id?.lowercase()?.contains("watermark") == true) {
                        return false
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }
        return true
    }
}
