/*
 * Maps a VML shapetype element to a data class for xmlutil serialization; its nested VML elements
 * decode into one polymorphic children list, and adj and path are kept as raw strings beside the
 * inherited common shape attributes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Names that begin with a dot resolve against this class's package, and children stays null rather
 * than empty when no listed child appears.
 */
@Serializable
@XmlSerialName("shapetype", "urn:schemas-microsoft-com:vml", "v")
data class MSFallBackShapeType(

    @XmlPolyChildren(
        [".MSFallBackShapePath", ".MSFallBackShapeFillProps", ".MSFallBackShapeStrokeProps",
                ".MSFallBackShapeShadowProps", ".MSFallBackShapeTextBox", ".MSFallBackShapeTextPath",
                ".MSFallBackShapeImageData", ".MSFallBackShapeBorderBottom", ".MSFallBackShapeBorderTop",
                ".MSFallBackShapeBorderLeft", ".MSFallBackShapeBorderRight"])
    val children: List<MSFallBackShapeElements>? = null,

    @XmlSerialName("adj", "urn:schemas-microsoft-com:vml", "v")
    var adjacent: String? = null,

    @XmlSerialName("path", "urn:schemas-microsoft-com:vml", "v")
    var path: String? = null

) : MSFallBackShapeCommonAttributes(), MSFallBackPictGroupChildNodes, MSFallBackPictChildNodes
