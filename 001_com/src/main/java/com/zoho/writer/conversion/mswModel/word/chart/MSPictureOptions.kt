/*
 * Maps the chart pictureOptions element to and from XML through kotlinx.serialization with the
 * xmlutil format, holding the three applyTo flags plus the picture format and stack unit.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child is optional and defaults to null, so a missing element decodes to null; each child
 * keeps the chart namespace and c prefix.
 */
@Serializable
@XmlSerialName(value = "pictureOptions", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSPictureOptions(
    @XmlSerialName(value = "applyToFront", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val applyToFront: MSBoolVal? = null,
    @XmlSerialName(value = "applyToSides", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val applyToSides: MSBoolVal? = null,
    @XmlSerialName(value = "applyToEnd", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val applyToEnd: MSBoolVal? = null,
    @XmlSerialName(value = "pictureFormat", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val pictureFormat: MSPictureFormat? = null,
    @XmlSerialName(value = "pictureStackUnit", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val pictureStackUnit: MSPictureStackUnit? = null
)
