package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * spPr is bound to the chart namespace with prefix "c", like its siblings.
 * Each child is optional, so a missing element decodes to null.
 */
@Serializable
@XmlSerialName(value = "dispUnitsLbl", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSDispUnitsLbl(
    @XmlSerialName(value = "layout", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val layout: MSLayout? = null,
    @XmlSerialName(value = "tx", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val tx: MSTx? = null,
    @XmlSerialName(value = "spPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName(value = "txPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val txPr: MSTxPr? = null
)
