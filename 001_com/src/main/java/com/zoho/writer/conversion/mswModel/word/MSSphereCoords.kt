/*
 * Maps the DrawingML a:rot element to a data class that xmlutil serialization reads and writes,
 * holding three optional values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field is an unprefixed XML attribute, not a child element; an attribute missing from the
 * input decodes to null.
 */
@Serializable
@XmlSerialName("rot","http://schemas.openxmlformats.org/drawingml/2006/main","a")
data class MSSphereCoords(
    @XmlElement(false)
    @XmlSerialName("lat","","")
    val lat:Long? = null,
    @XmlElement(false)
    @XmlSerialName("lon","","")
    val lon:Long? = null,
    @XmlElement(false)
    @XmlSerialName("rev","","")
    val rev:Long? = null
)
