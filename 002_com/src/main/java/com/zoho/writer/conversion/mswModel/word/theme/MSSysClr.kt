/*
 * Holds a DrawingML system color for xmlutil serialization: its val name and lastClr string.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both strings default to null, so either one may be absent on input.
 */
@Serializable
data class MSSysClr(
    @XmlSerialName("val", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A")
    var value: String? = null,
    @XmlSerialName("lastClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "A")
    var lastClr: String? = null
)
