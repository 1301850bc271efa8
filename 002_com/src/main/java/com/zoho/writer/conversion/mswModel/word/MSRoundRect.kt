/*
 * Maps a VML roundrect element to a serializable data class, keeping its child shape elements in
 * order and its arcsize attribute as raw text.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only the listed MSFallBackShapeElements subtypes are accepted as children, with the leading dot
 * resolving each name against this package. An absent child list or arcsize stays null. Common
 * shape attributes come from the superclass, and the interface lets a roundrect sit among pict
 * children.
 */
@Serializable
@XmlSerialName("roundrect", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSRoundRect(
    @XmlPolyChildren(
        [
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
        ]
    )
    val children: List<MSFallBackShapeElements>? = null,
    @XmlSerialName("arcsize", namespace = "", prefix = "")
    var arcsize: String? = null,
) : MSFallBackPictChildNodes, MSFallBackShapeCommonAttributes()
