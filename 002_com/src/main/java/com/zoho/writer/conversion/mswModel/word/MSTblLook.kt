/*
 * Holds the settings of a WordprocessingML table-look element as nullable strings for xmlutil
 * serialization, with each name qualified in the w namespace. Every property defaults to null, so
 * an attribute missing from the XML stays null, and present values stay as written text rather
 * than being parsed.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is a plain String with no element marker, so xmlutil treats it as an attribute
 * rather than a child element.
 */
@Serializable
data class MSTblLook(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val value: String? = null,
    @XmlSerialName("firstRow", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val firstRow: String? = null,
    @XmlSerialName("lastRow", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val lastRow: String? = null,
    @XmlSerialName("firstColumn", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val firstColumn: String? = null,
    @XmlSerialName("lastColumn", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val lastColumn: String? = null,
    @XmlSerialName("noHBand", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val noHBand:String? = null,
    @XmlSerialName("noVBand", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val noVBand:String? = null
)
