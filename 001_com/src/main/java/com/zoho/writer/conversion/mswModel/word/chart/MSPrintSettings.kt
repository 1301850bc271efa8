/*
 * Maps the chart printSettings element, in the DrawingML chart namespace, to a Kotlin value
 * holding its optional header/footer, page margin and page setup children for xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child defaults to null, so a printSettings element that lacks any of these children still
 * deserializes.
 */
@Serializable
@XmlSerialName("printSettings", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSPrintSettings(

    @XmlSerialName("headerFooter", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val headerFooter: MSHeaderFooter? = null,

    @XmlSerialName("pageMargins", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val pageMargins : MSPageMargins? = null,

    @XmlSerialName("pageSetup", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val pageSetup: MSPageSetup? = null
)
