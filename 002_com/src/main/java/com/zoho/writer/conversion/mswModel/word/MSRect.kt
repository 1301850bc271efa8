/*
 * Maps a VML rect element to a serializable data class: xmlutil reads its listed child elements
 * polymorphically into MSFallBackShapeElements and takes the hralign, hr and hrstd attributes from
 * the Office namespace. Shared shape attributes come from MSFallBackShapeCommonAttributes, and a
 * rect can stand wherever MSFallBackPictChildNodes is expected.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child names beginning with a dot resolve against this package, and children defaults to null.
 */
@Serializable
@XmlSerialName("rect", "urn:schemas-microsoft-com:vml", "v")
data class MSRect(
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
            ".MSFallBackShapeBorderRight"
         ]
    )
    val children: List<MSFallBackShapeElements>? = null,

    @XmlSerialName("hralign", "urn:schemas-microsoft-com:office:office", "o")
    val hrAlign: String?,


    @XmlSerialName("hr", "urn:schemas-microsoft-com:office:office", "o")
    val hr: String?,

    @XmlSerialName("hrstd", "urn:schemas-microsoft-com:office:office", "o")
    val hrStandard: String?
) :
    MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes
