/*
 * Models a VML textpath element for kotlinx.serialization through xmlutil, so the serializer reads
 * and writes it under the v prefix in the VML namespace. The class is typed as an
 * MSFallBackShapeElements and holds the element's text, style, id and five on/off flags.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * style and string carry an empty namespace and prefix, while id and the flags use the w
 * namespace. The five flags default to MSTrueFalse.False, not null, so a new instance holds
 * explicit False values; id, style and textPathString start as null.
 */
@Serializable
@XmlSerialName(namespace = "urn:schemas-microsoft-com:vml", prefix = "v" ,  value = "textpath")
data class MSFallBackShapeTextPath(@XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w", value = "id") var id : String?=null,
    @XmlSerialName(namespace = "", prefix = "", value = "style") var style : String?=null,  @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w", value = "on") var on: MSTrueFalse? =MSTrueFalse.False,
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w" , value = "fitshape") var fitShape: MSTrueFalse? =MSTrueFalse.False,
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w" , value = "fitpath") var fitPath: MSTrueFalse? =MSTrueFalse.False,
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w" , value = "trim") var trim: MSTrueFalse? =MSTrueFalse.False,
    @XmlSerialName(namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w" , value = "xscale") var xscale: MSTrueFalse? =MSTrueFalse.False,
    @XmlSerialName(namespace = "", prefix = "", value = "string") var textPathString : String? = null
): MSFallBackShapeElements
