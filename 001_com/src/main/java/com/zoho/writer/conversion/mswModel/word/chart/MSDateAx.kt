/*
 * Maps a chart date-axis element to and from XML through kotlinx.serialization with the xmlutil
 * format. The class holds one property per child element, and each annotation binds that property
 * to a same-named element in the DrawingML chart namespace under the prefix c. Reading fills the
 * properties from matching children. Writing emits them in declaration order, which is the order
 * the chart schema's sequence expects, so reordering the properties changes the output.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Four properties are non-null and have default instances: axId, scaling, axPos and crossAx.
 * Because of those defaults, decoding input that lacks these children still yields objects instead
 * of failing on a missing field. Every other property defaults to null, which is how an absent
 * optional child appears after reading. In the chart schema, crossAx holds the axId value of the
 * axis that this one crosses. As a data class, instances compare by value and are changed through
 * copy.
 */
@Serializable
@XmlSerialName("dateAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSDateAx(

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

    @XmlSerialName("auto", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val auto: MSBoolVal? = null,

    @XmlSerialName("lblOffset", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val lblOffset: MSLblOffset? = null,

    @XmlSerialName("baseTimeUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val baseTimeUnit: MSTimeUnit? = null,

    @XmlSerialName("majorUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val majorUnit: MSAxisUnit? = null,

    @XmlSerialName("majorTimeUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val majorTimeUnit: MSTimeUnit? = null,

    @XmlSerialName("minorUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val minorUnit: MSAxisUnit? = null,

    @XmlSerialName("minorTimeUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val minorTimeUnit: MSTimeUnit? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
