/*
 * Models a DrawingML anchor element with prefix "a" holding three optional coordinates, which are
 * serialized as the attributes x, y and z rather than as child elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each coordinate defaults to null, so an anchor missing any of the attributes still decodes.
 */
@Serializable
@XmlSerialName("anchor","http://schemas.openxmlformats.org/drawingml/2006/main","a")
data class MSPoint3D(
    @XmlSerialName("x","","")
    @XmlElement(false)
    val x : Long?=null,
    @XmlSerialName("y","","")
    @XmlElement(false)
    val y : Long?=null,
    @XmlSerialName("z","","")
    @XmlElement(false)
    val z : Long?=null,
)
