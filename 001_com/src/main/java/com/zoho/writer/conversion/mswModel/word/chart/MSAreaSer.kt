/*
 * Maps one chart-series `ser` element in the DrawingML chart namespace to a Kotlin data class, so
 * that kotlinx.serialization with xmlutil can read and write it. Each property stands for one
 * child element, all in the same namespace with the `c` prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The encoder writes properties in declaration order, so this order fixes the order of the child
 * elements. `idx` and `order` are non-null and default to empty `MSUnsignedIntVal` instances, so a
 * series decoded without them still has both values. Every other child is optional and is null
 * when absent.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSAreaSer(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),

    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val order: MSUnsignedIntVal = MSUnsignedIntVal(),

    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tx: MSSerTx? = null,

    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,

    @XmlSerialName("pictureOptions", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pictureOptions: MSPictureOptions? = null,

    @XmlSerialName("dPt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dPts: List<MSDPt>? = null,

    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,

    @XmlSerialName("trendline", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val trendlines: List<MSTrendline>? = null,

    @XmlSerialName("errBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val errBars: List<MSErrBars>? = null,

    @XmlSerialName("cat", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val cat: MSAxDataSource? = null,

    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val values: MSNumDataSource? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
