/*
 * Models a DrawingML chart series axis, the c:serAx element, as an immutable Kotlin value that
 * xmlutil maps to and from XML. Each constructor property becomes one child element in the chart
 * namespace with the c prefix. Properties are serialized in declaration order, so this order sets
 * the order of the child elements in the output.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The axis identity, scaling, position and crossing axis are non-null and fall back to default
 * instances, so a serAx read without those children still yields usable objects. Every other child
 * is nullable and defaults to null, so an absent element reads back as null. crossAx holds an axis
 * id, which links this axis to the axis whose axId carries the same value. crosses and crossesAt
 * are independent nullable fields, so the class itself does not limit which of them is set.
 */
@Serializable
@XmlSerialName("serAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSSerAx(
    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axId: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("scaling", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val scaling: MSScaling = MSScaling(),
    @XmlSerialName("delete", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val delete: MSBoolVal? = null,
    @XmlSerialName("axPos", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axPos: MSAxPos = MSAxPos(),
    @XmlSerialName("majorGridlines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val majorGridlines: MSChartLines? = null,
    @XmlSerialName("minorGridlines", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val minorGridlines: MSChartLines? = null,
    @XmlSerialName("title", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val title: MSTitleModel? = null,
    @XmlSerialName("numFmt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val numFmt: MSNumFmt? = null,
    @XmlSerialName("majorTickMark", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val majorTickMark: MSTickMark? = null,
    @XmlSerialName("minorTickMark", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val minorTickMark: MSTickMark? = null,
    @XmlSerialName("tickLblPos", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tickLblPos: MSTickLblPos? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("txPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val txPr: MSTxPr? = null,
    @XmlSerialName("crossAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val crossAx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName("crosses", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val crosses: MSCrosses? = null,
    @XmlSerialName("crossesAt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val crossesAt: MSDoubleVal? = null,
    @XmlSerialName("tickLblSkip", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tickLblSkip: MSSkip? = null,
    @XmlSerialName("tickMarkSkip", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val tickMarkSkip: MSSkip? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
