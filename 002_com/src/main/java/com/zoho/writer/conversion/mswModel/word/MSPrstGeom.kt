/*
 * Models DrawingML preset geometry: the prst text names the shape, and avLst is an optional child
 * in the a namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPrstGeom(
    @XmlSerialName(value = "avLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msAvLst: MSPBdr? = null,
    @XmlSerialName(value = "prst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msPrst: String?
)
