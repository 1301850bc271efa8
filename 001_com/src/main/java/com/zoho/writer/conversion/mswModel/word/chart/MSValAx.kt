/*
 * Models a value axis of an Office Open XML chart as a kotlinx.serialization data class that
 * xmlutil reads from and writes to the c:valAx element of the DrawingML chart namespace. Each
 * property is bound to a child element with the same chart namespace and "c" prefix, so one
 * serializer call turns the whole axis subtree into this object or back. Nested chart types
 * (scaling, gridlines, ticks, number format, units, extensions) each handle their own element, and
 * shape properties reuse the shared MSSpPR type.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Serialization follows property declaration order, which here matches the child sequence of a
 * value axis in the chart schema, so reordering properties changes the element order in written
 * XML. The axId, scaling, axPos and crossAx properties are non-null and fall back to fresh default
 * objects, while every other child is nullable with a null default, so a document that lacks those
 * elements still decodes. Of crosses and crossesAt, the schema permits only one per axis, and
 * nothing in this class enforces that choice.
 */
@Serializable
@XmlSerialName("valAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSValAx(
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
        @XmlSerialName("crossBetween", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
        val crossBetween: MSCrossBetween? = null,
        @XmlSerialName("majorUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
        val majorUnit: MSAxisUnit? = null,
        @XmlSerialName("minorUnit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
        val minorUnit: MSAxisUnit? = null,
        @XmlSerialName("dispUnits", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
        val dispUnits: MSDispUnits? = null,
        @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
        val extLst: MSChartExtensionList? = null
)
