/*
 * Maps the DrawingML a:buAutoNum bullet element for xmlutil serialization, keeping the numbering
 * scheme and an optional first number as unprefixed attributes.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Because type has no default, decoding fails without it, while a missing startAt becomes null.
 */
@Serializable
@XmlSerialName(value = "buAutoNum", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSTextAutonumberBullet(
    @XmlElement(false)
    @XmlSerialName(value = "type", namespace = "", prefix = "")
    val type: String,
    @XmlElement(false)
    @XmlSerialName(value = "startAt", namespace = "", prefix = "")
    val startAt: Int?=null,
)
