/*
 * Models one radar chart series for reading and writing DrawingML chart XML with
 * kotlinx.serialization and xmlutil, mapping each property to a child element in the chart
 * namespace with prefix "c". Only idx and order have non-null defaults; all other members are
 * nullable and default to null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Property order sets the order of child elements on output. The values property is mapped to the
 * element "val", a Kotlin keyword. The dPts list is named "dPt", so each entry becomes its own
 * repeated dPt element.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSRadarSer(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val order: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tx: MSSerTx? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("marker", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val marker: MSMarker? = null,
    @XmlSerialName("dPt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dPts: List<MSDPt>? = null,
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,
    @XmlSerialName("cat", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val cat: MSAxDataSource? = null,
    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val values: MSNumDataSource? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
