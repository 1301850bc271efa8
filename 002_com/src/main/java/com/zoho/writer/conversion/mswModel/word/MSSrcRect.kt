/*
 * Holds the four edge values of a DrawingML source-rectangle element as nullable integers, bound
 * to XML through kotlinx serialization with xmlutil names.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each edge is named in the DrawingML main namespace with prefix "a"; all four are nullable Ints.
 */
@Serializable
data class MSSrcRect(
    @XmlSerialName("l","http://schemas.openxmlformats.org/drawingml/2006/main","a") val l : Int?,
    @XmlSerialName("r","http://schemas.openxmlformats.org/drawingml/2006/main","a") val r: Int?,
    @XmlSerialName("t","http://schemas.openxmlformats.org/drawingml/2006/main","a") val t: Int?,
    @XmlSerialName("b","http://schemas.openxmlformats.org/drawingml/2006/main","a") val b: Int?
)
