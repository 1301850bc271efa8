package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The l, t, r and b values are kept as raw attribute text with no numeric parsing; an attribute
 * missing from the XML leaves its field null.
 */
@Serializable
data class MSFillToRect(
    @XmlSerialName(value = "l", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A") var l: String? = null,
    @XmlSerialName(value = "t", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A") var t: String? = null,
    @XmlSerialName(value = "r", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A") var r: String? = null,
    @XmlSerialName(value = "b", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A") var b: String? = null
)
