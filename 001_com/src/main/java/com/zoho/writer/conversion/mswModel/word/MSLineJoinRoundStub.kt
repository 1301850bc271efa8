/*
 * Maps the DrawingML a:round line-join element through xmlutil serialization, reading one
 * unprefixed attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "round",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a"
)
/**
 * XmlElement(false) makes stub an attribute typed as Boolean, and the null default covers a
 * missing attribute.
 */
data class MSLineJoinRoundStub(
    @XmlElement(value = false)
    @XmlSerialName(value = "stub", namespace = "", prefix = "")
    val stub: Boolean? = null,
)
