package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * spPr sits in the DrawingML main namespace, not chart's; null if absent.
 */
@Serializable
data class MSChartLines(
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val spPr: MSSpPR? = null,
)
