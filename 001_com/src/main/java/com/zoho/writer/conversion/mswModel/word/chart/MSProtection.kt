/*
 * Maps the DrawingML chart protection element to a serializable Kotlin value, holding each of its
 * five child flags as an optional MSBoolVal. Every property defaults to null, so a protection
 * element that lacks some children still deserializes, and the missing ones stay null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Elements are matched by the chart namespace URI and local name, so the c prefix only sets how
 * the element is written.
 */
@XmlSerialName(value = "protection", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
@Serializable
data class MSProtection(
    @XmlSerialName(value = "chartObject", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val chartObject: MSBoolVal? = null,
    @XmlSerialName(value = "data", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val data: MSBoolVal? = null,
    @XmlSerialName(value = "formatting", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val formatting: MSBoolVal? = null,
    @XmlSerialName(value = "selection", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val selection: MSBoolVal? = null,
    @XmlSerialName(value = "userInterface", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val userInterface: MSBoolVal? = null
)
