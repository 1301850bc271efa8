/*
 * Models a WordprocessingML section's page size. The width, height and orientation are written as
 * w-prefixed attributes and kept as strings, so their values pass through without being parsed.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPgSz(
    @XmlElement(false) @XmlSerialName("w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msW: String = "12240",

    @XmlElement(false) @XmlSerialName("orient", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msOrient: String = "portrait",

    @XmlElement(false) @XmlSerialName("h", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msH: String = "15840"
)
