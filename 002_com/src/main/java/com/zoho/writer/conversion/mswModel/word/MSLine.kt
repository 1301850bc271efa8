/*
 * Maps a VML "line" element to a Kotlin object through xmlutil serialization, gathering its child
 * elements into one polymorphic list and its "from" and "to" values into strings. It also takes
 * the shared shape attributes from its parent class and can serve as a fallback picture child
 * node.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each name in the XmlPolyChildren list starts with a dot, so xmlutil looks up that subtype in
 * this class's package.
 */
@Serializable
@XmlSerialName("line", "urn:schemas-microsoft-com:vml", "v")
data class MSLine(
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
        ".MSFallBackShapeBorderRight",
    )
    val children: List<MSFallBackShapeElements>? = null,

    @XmlSerialName("from", "urn:schemas-microsoft-com:vml", "v")
    var from: String? = null,

    @XmlSerialName("to", "urn:schemas-microsoft-com:vml", "v")
    var to: String? = null,
): MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes
