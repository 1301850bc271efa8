/*
 * Maps one bar-chart series element, "ser" in the DrawingML chart namespace with prefix "c", to an
 * immutable Kotlin value that kotlinx.serialization with xmlutil reads from and writes to XML.
 * Each property is bound to a child element in that same namespace. Serialization emits properties
 * in declaration order, so reordering them changes the order of the written child elements.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * idx and order default to empty MSUnsignedIntVal objects, so they are always present, while every
 * other child defaults to null and can be absent. dPts and trendlines hold repeated dPt and
 * trendline elements. The "val" element is held in values because val is a Kotlin keyword.
 */
@Serializable
@XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBarSer(

    // idx
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),

    // order
    @XmlSerialName("order", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val order: MSUnsignedIntVal = MSUnsignedIntVal(),

    // tx
    @XmlSerialName("tx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tx: MSSerTx? = null,

    // spPr
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,

    // invertIfNegative
    @XmlSerialName("invertIfNegative", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val invertIfNegative: MSBoolVal? = null,

    // pictureOptions
    @XmlSerialName("pictureOptions", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pictureOptions: MSPictureOptions? = null,

    // dPt
    @XmlSerialName("dPt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dPts: List<MSDPt>? = null,

    // dLbls
    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,

    // trendline
    @XmlSerialName("trendline", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val trendlines: List<MSTrendline>? = null,

    // errBars
    @XmlSerialName("errBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val errBars: MSErrBars? = null,

    // cat
    @XmlSerialName("cat", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val cat: MSAxDataSource? = null,

    // val
    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val values: MSNumDataSource? = null,

    // shape
    @XmlSerialName("shape", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val shape: MSShape? = null,

    // extLst
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
