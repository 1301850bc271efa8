/*
 * Maps a VML polyline element to and from XML with xmlutil, keeping its nested fallback shape
 * elements and its points string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child elements deserialize only as the twelve listed types, whose names begin with a dot and so
 * resolve in this package; both properties stay null when absent. Implementing the two interfaces
 * lets a polyline stand wherever those types are expected.
 */
@Serializable
@XmlSerialName("polyline", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSPolyLine(
    @XmlPolyChildren(
        value = [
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
            ".MSFallBackShapeBorderRight"
        ]
    )
    val children: List<MSFallBackShapeElements>? = null,
    @XmlSerialName("points", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var points: String? = null
) : MSFallBackShapeCommonAttributes(), MSFallBackPictGroupChildNodes, MSFallBackPictChildNodes
