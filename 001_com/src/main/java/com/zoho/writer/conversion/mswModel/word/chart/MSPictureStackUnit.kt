/*
 * Holds the numeric val attribute of a picture stack unit.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Its element name comes from the owning property, c:pictureStackUnit; a missing val attribute
 * decodes as 1.0.
 */
@Serializable
data class MSPictureStackUnit(
    @XmlElement(false)
    @XmlSerialName(value = "val", namespace = "", prefix = "")
    val value: Double = 1.0,
)
