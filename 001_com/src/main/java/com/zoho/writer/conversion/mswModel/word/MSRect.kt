/*
 * Maps a VML rect element to and from XML through xmlutil's serializer. Its child elements are
 * decoded polymorphically into one list of fallback shape elements, picked from the listed
 * classes, and the office hralign, hr and hrstd attributes are held as optional strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * In code, hr must always be passed because it has no default, while children starts empty and
 * hrAlign starts as left.
 */
@Serializable
@XmlSerialName(namespace = "urn:schemas-microsoft-com:vml", prefix = "v", value = "rect")
data class MSRect(
    @XmlPolyChildren([".MSFallBackShapePath",".MSFallBackShapeFillProps",".MSFallBackShapeStrokeProps",".MSFallBackShapeShadowProps",".MSFallBackShapeTextBox",".MSFallBackShapeTextPath",".MSFallBackShapeWrapProps",".MSFallBackShapeImageData",".MSFallBackShapeBorderBottom",".MSFallBackShapeBorderTop",".MSFallBackShapeBorderLeft",".MSFallBackShapeBorderRight"])
    val children: MutableList<MSFallBackShapeElements>? = arrayListOf(),
    @XmlSerialName(namespace="urn:schemas-microsoft-com:office:office", prefix="o", value="hralign")
    var hrAlign: String? = "left",
    @XmlSerialName(namespace="urn:schemas-microsoft-com:office:office", prefix="o", value="hr")
    var hr: String?,
    @XmlSerialName(namespace="urn:schemas-microsoft-com:office:office", prefix="o", value="hrstd")
    val hrStandard: String? = null
):MSFallBackPictGroupChildNodes,MSFallBackShapeCommonAttributes(),MSFallBackPictChildNodes
