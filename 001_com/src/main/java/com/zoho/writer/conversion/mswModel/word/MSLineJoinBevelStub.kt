/*
 * Maps a DrawingML bevel line-join element, whose only data is an optional stub attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The stub attribute is nullable with a null default, so a bare bevel element still decodes.
 */
@Serializable
@XmlSerialName(value = "bevel", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSLineJoinBevelStub(
    @XmlElement(false)
    @XmlSerialName(value = "stub", namespace = "", prefix = "")
    val stub: Boolean? = null
)
