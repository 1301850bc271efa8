/*
 * Maps the chart-style dataPointMarkerLayout element in the cs namespace to a data class, read and
 * written through kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields are XML attributes with no namespace, and each defaults to null.
 */
@Serializable
@XmlSerialName("dataPointMarkerLayout", "http://schemas.microsoft.com/office/drawing/2012/chartStyle", "cs")
data class MSDataPointMarkerLayout(
    @XmlElement(false)
    @XmlSerialName("symbol","","")
    val symbol: String? = null,

    @XmlElement(false)
    @XmlSerialName("size","","")
    val size: Int? = null
)
