/*
 * Maps an m-prefixed "d" element in the Office math namespace to a data class, whose six optional
 * child elements are read and written through kotlinx.serialization with the xmlutil XML format.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a "d" element missing any of these children still
 * deserializes and leaves that property null; the properties are var, so callers can change them
 * after construction.
 */
@Serializable
@XmlSerialName("d", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathDProp(
    @XmlSerialName("begChr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var begChr: MSOMathChr? = null,
    @XmlSerialName("sepChr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var sepChr: MSOMathChr? = null,
    @XmlSerialName("endChr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var endChr: MSOMathChr? = null,
    @XmlSerialName("grow", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var grow: MSValue? = null,
    @XmlSerialName("shp", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var shp : MSOMathDPropsShp?=null,
    @XmlSerialName("ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var ctrlPr: MSOMathCtrlPr?=null)
