package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child spPr is named in the chart namespace, as the schema defines; idx falls back to a
 * default MSUnsignedIntVal.
 */
@Serializable
@XmlSerialName("bandFmt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBandFmt(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
)
