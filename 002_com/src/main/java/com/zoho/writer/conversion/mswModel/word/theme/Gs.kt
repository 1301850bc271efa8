/*
 * Maps one DrawingML element, with a position string and an optional scheme colour child, to
 * Kotlin through xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Gs(
    @XmlSerialName(value = "pos",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "A")
    var pos:String?=null,
    @XmlSerialName(value = "schemeClr",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "a")
    var msSchemeClr:MSSchemeClr?=null)
