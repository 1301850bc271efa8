/*
 * Maps the VML arc shape element for xmlutil serialization. It gathers the recognised fallback
 * child elements into one polymorphic list and reads optional start and end angles. Shared shape
 * attributes come from MSFallBackShapeCommonAttributes, and the type can appear wherever
 * MSFallBackPictChildNodes are accepted.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child class names beginning with a dot are resolved against this package. Either angle stays
 * null when the element lacks it.
 */
@Serializable
@XmlSerialName("arc", "urn:schemas-microsoft-com:vml", "v")
data class MSArc(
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
    val children: List<MSFallBackShapeElements>,
    @XmlSerialName("startAngle", "urn:schemas-microsoft-com:vml", "v")
    var startAngle: Double? = null,
    @XmlSerialName("endAngle", "urn:schemas-microsoft-com:vml", "v")
    var endAngle: Double? = null
) : MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes
