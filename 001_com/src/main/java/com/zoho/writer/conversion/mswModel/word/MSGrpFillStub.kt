/*
 * Maps the DrawingML grpFill element in the "a" namespace for kotlinx serialization through
 * xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) writes stub as an attribute with no namespace or prefix, not as a child
 * element.
 */
@Serializable
@XmlSerialName("grpFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSGrpFillStub(
    @XmlSerialName(value = "stub", namespace = "", prefix = "")
    @XmlElement(value = false)
    val stub: Boolean? = null
)
