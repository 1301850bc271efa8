/*
 * Maps a DrawingML lightRig element for XML serialization, with an optional rot child held as
 * MSSphereCoords and rig and dir kept as unparsed strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("lightRig", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSLightRig(
    @XmlSerialName("rot", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msRot:MSSphereCoords? = null,

    @XmlSerialName("rig", "", "")
    @XmlElement(false)
    val rig : String? = null,

    @XmlSerialName("dir", "", "")
    @XmlElement(false)
    val dir : String? = null
)
