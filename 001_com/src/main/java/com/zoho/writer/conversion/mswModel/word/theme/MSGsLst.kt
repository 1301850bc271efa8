/*
 * Holds a DrawingML gradient stop list for kotlinx XML serialization; gs stays null when no "gs"
 * children are read.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGsLst(
    @XmlSerialName(value = "gs", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var gs: List<Gs>? = null
)
