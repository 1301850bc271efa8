/*
 * Binds the Office Open XML math phantom-properties element, m:phantPr, to a mutable data class
 * that kotlinx.serialization reads and writes through xmlutil. Every property defaults to null, so
 * an m:phantPr missing any child element still decodes and leaves that property null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is named as an m-prefixed child in the same math namespace as the class. Five of
 * them hold an MSValue, and ctrlPr nests an MSOMathCtrlPr.
 */
@Serializable
@XmlSerialName("phantPr","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
data class MSOMathPhantProp (
    @XmlSerialName("show", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var show: MSValue? = null,
    @XmlSerialName("zeroWid", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var zeroWid: MSValue? = null,
    @XmlSerialName("zeroAsc", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var zeroAsc: MSValue? = null,
    @XmlSerialName("zeroDesc", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var zeroDesc: MSValue? = null,
    @XmlSerialName("transp", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var transp: MSValue? = null,
    @XmlSerialName("ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var ctrlPr : MSOMathCtrlPr? = null
)
