/*
 * Models the category axis element of a DrawingML chart, c:catAx, as a data class that the xmlutil
 * serializer reads from and writes to chart XML. Each property maps one child element, and every
 * child uses the c prefix and the chart namespace. Four children are non-null and fall back to
 * default instances: axId, scaling, axPos and crossAx. All other children are nullable with a null
 * default, so an element missing from the input comes back as null. Shared child types such as
 * MSBoolVal and MSUnsignedIntVal hold the element's content.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The order of the properties is the order in which xmlutil writes the child elements, and it
 * follows the catAx sequence in the OOXML chart schema, so reordering them would produce elements
 * out of schema order. The value of crossAx is the axId of the axis that this one crosses: a
 * category axis with axId 100 drawn against a value axis with axId 200 carries crossAx 200, and
 * the value axis carries crossAx 100. The schema treats crosses and crossesAt as alternatives, so
 * a well-formed file fills at most one of them.
 */
@Serializable
@XmlSerialName("catAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSCatAx(
    @XmlSerialName( value = "axId", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val axId: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName( value = "scaling", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val scaling: MSScaling = MSScaling(),
    @XmlSerialName( value = "delete", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val delete: MSBoolVal? = null,
    @XmlSerialName( value = "axPos", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val axPos: MSAxPos = MSAxPos(),
    @XmlSerialName( value = "majorGridlines", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val majorGridlines: MSChartLines? = null,
    @XmlSerialName( value = "minorGridlines", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val minorGridlines: MSChartLines? = null,
    @XmlSerialName( value = "title", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val title: MSTitleModel? = null,
    @XmlSerialName( value = "numFmt", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val numFmt: MSNumFmt? = null,
    @XmlSerialName( value = "majorTickMark", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val majorTickMark: MSTickMark? = null,
    @XmlSerialName( value = "minorTickMark", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val minorTickMark: MSTickMark? = null,
    @XmlSerialName( value = "tickLblPos", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val tickLblPos: MSTickLblPos? = null,
    @XmlSerialName( value = "spPr", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val spPr: MSSpPR? = null,
    @XmlSerialName( value = "txPr", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val txPr: MSTxPr? = null,
    @XmlSerialName( value = "crossAx", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val crossAx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName( value = "crosses", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val crosses: MSCrosses? = null,
    @XmlSerialName( value = "crossesAt", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val crossesAt: MSDoubleVal? = null,
    @XmlSerialName( value = "auto", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val auto: MSBoolVal? = null,
    @XmlSerialName( value = "lblAlgn", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val lblAlgn: MSLblAlgn? = null,
    @XmlSerialName( value = "lblOffset", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val lblOffset: MSLblOffset? = null,
    @XmlSerialName( value = "tickLblSkip", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val tickLblSkip: MSSkip? = null,
    @XmlSerialName( value = "tickMarkSkip", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val tickMarkSkip: MSSkip? = null,
    @XmlSerialName( value = "noMultiLvlLbl", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val noMultiLvlLbl: MSBoolVal? = null,
    @XmlSerialName( value = "extLst", prefix = "c", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart")
    val extLst: MSChartExtensionList? = null


)
