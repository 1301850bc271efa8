/*
 * Maps the chart-namespace "layout" element to an optional manual layout and an optional extension
 * list, each read and written as a child element in the same namespace under prefix "c".
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so a layout element with neither child still deserializes.
 */
@Serializable
@XmlSerialName(value = "layout", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
data class MSLayout(
    @XmlSerialName(value = "manualLayout", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val manualLayout: MSManualLayout? = null,
    @XmlSerialName(value = "extLst", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val extLst: MSChartExtensionList? = null
)
