package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All elements defined as oval
 */
@Serializable
@XmlSerialName("oval", "urn:schemas-microsoft-com:vml", "v")
data class MSOval(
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
    ])
    val children: List<MSFallBackShapeElements>? = null
) : MSFallBackShapeCommonAttributes(), MSFallBackPictGroupChildNodes, MSFallBackPictChildNodes
