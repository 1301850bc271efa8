/*
 * Maps a VML curve element, with its nested fallback shape elements and its start, end and two
 * control point values, to and from XML through kotlinx serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each entry in children is read as one of the twelve listed MSFallBackShapeElements subtypes,
 * whose leading-dot names xmlutil resolves against this class's package. Every property defaults
 * to null, so a curve lacking any of them still decodes. The four point values stay raw strings
 * and are never parsed into numbers here.
 */
@Serializable
@XmlSerialName("curve", "urn:schemas-microsoft-com:vml", "v")
data class MSCurve(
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
        ".MSFallBackShapeBorderRight"
    ])
    val children: List<MSFallBackShapeElements>? = null,
    @XmlSerialName("from", "urn:schemas-microsoft-com:vml", "v")
    var from: String? = null,
    @XmlSerialName("control1", "urn:schemas-microsoft-com:vml", "v")
    var control1: String? = null,
    @XmlSerialName("control2", "urn:schemas-microsoft-com:vml", "v")
    var control2: String? = null,
    @XmlSerialName("to", "urn:schemas-microsoft-com:vml", "v")
    var to: String? = null
) : MSFallBackShapeCommonAttributes(),
    MSFallBackPictChildNodes
