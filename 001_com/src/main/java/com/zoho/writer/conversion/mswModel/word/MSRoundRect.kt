/*
 * Maps the VML "roundrect" element (prefix "v") to a model that xmlutil can serialize. Child
 * elements decode polymorphically into the listed fallback shape types, which resolve within this
 * package because of the leading dot. The arcsize value is kept as raw text.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so a roundrect with no children or no arcsize still decodes.
 */
@Serializable
@XmlSerialName("roundrect", "urn:schemas-microsoft-com:vml", "v")
data class MSRoundRect(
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

    @XmlSerialName("arcsize", "urn:schemas-microsoft-com:vml", "v")
    var arcsize: String? = null,

) : MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes, MSFallBackPictGroupChildNodes
