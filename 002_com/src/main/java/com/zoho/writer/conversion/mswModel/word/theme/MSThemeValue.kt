/*
 * Holds the optional val attribute of a DrawingML theme element, read as an XML attribute rather
 * than a child element.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSThemeValue(
    @XmlElement(false)
    @XmlSerialName("val", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msVal : String? = null
)
