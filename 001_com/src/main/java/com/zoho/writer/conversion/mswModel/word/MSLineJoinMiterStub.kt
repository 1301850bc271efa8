/*
 * Maps the DrawingML a:miter line-join element to and from a Kotlin object through xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "miter",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a"
)
/**
 * lim is kept as a raw string, and its null default lets parsing succeed when the attribute is
 * absent.
 */
data class MSLineJoinMiterStub(
    @XmlElement(value = false)
    @XmlSerialName(value = "lim", namespace = "", prefix = "")
    val lim: String? = null,
)
