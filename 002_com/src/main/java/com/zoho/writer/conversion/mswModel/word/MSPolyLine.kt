/*
 * Maps a VML polyline element to a serializable object. Its child elements decode polymorphically
 * into any of twelve fallback shape types, and its points value stays raw text; it inherits common
 * shape attributes and can act as a pict child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so a polyline without children or points still decodes; points
 * is never parsed here, so callers must read the coordinates themselves.
 */
@Serializable
@XmlSerialName(value = "polyline", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSPolyLine(
    @XmlPolyChildren(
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
    )
    val children: List<MSFallBackShapeElements>? = null,

    @XmlSerialName(value = "points", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var points: String? = null
): MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes
