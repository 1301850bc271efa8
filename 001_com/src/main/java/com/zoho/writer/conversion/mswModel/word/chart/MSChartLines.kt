package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * spPr sits in the chart namespace; null if absent.
 */
@Serializable
data class MSChartLines(
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
)
