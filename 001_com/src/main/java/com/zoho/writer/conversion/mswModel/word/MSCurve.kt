/*
 * Maps a VML curve element in the "v" namespace to a data class, using kotlinx.serialization with
 * xmlutil. Its four point attributes stay as nullable strings. Nested elements are read as a
 * polymorphic list limited to the listed MSFallBackShapeElements subtypes. Shared shape attributes
 * come from the base class, and the two interfaces let the curve be typed as either kind of
 * picture child node.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so an element that lacks any attribute or child still
 * deserializes. The point values are kept as raw text and are never parsed into coordinates here.
 */
@XmlSerialName("curve", "urn:schemas-microsoft-com:vml", "v")
@Serializable
data class MSCurve (
    @XmlPolyChildren([".MSFallBackShapePath", ".MSFallBackShapeFillProps", ".MSFallBackShapeStrokeProps", ".MSFallBackShapeShadowProps", ".MSFallBackShapeTextBox", ".MSFallBackShapeTextPath", ".MSFallBackShapeWrapProps", ".MSFallBackShapeImageData", ".MSFallBackShapeBorderBottom", ".MSFallBackShapeBorderTop", ".MSFallBackShapeBorderLeft", ".MSFallBackShapeBorderRight"])
    val children: List<MSFallBackShapeElements>? = null,

    @XmlSerialName("from", "urn:schemas-microsoft-com:vml", "v")
    var from: String? = null,

    @XmlSerialName("control1", "urn:schemas-microsoft-com:vml", "v")
    var control1: String? = null,

    @XmlSerialName("control2", "urn:schemas-microsoft-com:vml", "v")
    var control2: String? = null,

    @XmlSerialName("to", "urn:schemas-microsoft-com:vml", "v")
    var to: String? = null

) : MSFallBackShapeCommonAttributes(), MSFallBackPictGroupChildNodes, MSFallBackPictChildNodes
