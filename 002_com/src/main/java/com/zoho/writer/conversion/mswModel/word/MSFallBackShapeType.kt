/*
 * Reads and writes a VML shapetype element through xmlutil serialization. Its child elements
 * decode into one list whose allowed types are the eleven classes named in this package, while adj
 * and path are stored as strings under v-prefixed names.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element lacking children, adj or path yields null rather
 * than an empty list or string.
 */
@Serializable
@XmlSerialName(value = "shapetype", namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
data class MSFallBackShapeType(

    @XmlPolyChildren(
        ".MSFallBackShapePath",
        ".MSFallBackShapeFillProps",
        ".MSFallBackShapeStrokeProps",
        ".MSFallBackShapeShadowProps",
        ".MSFallBackShapeTextBox",
        ".MSFallBackShapeTextPath",
        ".MSFallBackShapeImageData",
        ".MSFallBackShapeBorderBottom",
        ".MSFallBackShapeBorderTop",
        ".MSFallBackShapeBorderLeft",
        ".MSFallBackShapeBorderRight")
    val children: List<MSFallBackShapeElements>?=null,
    @XmlSerialName(value = "adj",namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var adjacent : String? = null,

    @XmlSerialName(value = "path",namespace = "urn:schemas-microsoft-com:vml", prefix = "v")
    var path : String? = null ):MSFallBackShapeCommonAttributes(), MSFallBackPictChildNodes {
}
