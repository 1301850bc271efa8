package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Modal class for representing the external data
 */
@Serializable
@XmlSerialName(value = "externalData", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSExternalData(
    @XmlSerialName(value = "autoUpdate", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val autoUpdate: MSBoolVal? = null,
    @XmlElement(false)
    @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
    val id: String = ""
)
