/*
 * Maps the DrawingML chart c:manualLayout element to a Kotlin data class so that xmlutil's
 * kotlinx.serialization support can read and write it. Each child element becomes one nullable
 * property with a null default, so a child that is absent from the XML decodes as null instead of
 * failing. The mode properties, coordinate values and extension list are held in their own
 * serializable types.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * kotlinx.serialization writes properties in declaration order, so the constructor keeps the
 * sequence of the chart schema's manualLayout: layoutTarget, the four modes, then x, y, w, h and
 * extLst. Reordering the properties would reorder the child elements in the output.
 */
@Serializable
@XmlSerialName(value = "manualLayout", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSManualLayout(
    @XmlSerialName(value = "layoutTarget", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val layoutTarget: MSLayoutTarget? = null,
    @XmlSerialName(value = "xMode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val xMode: MSLayoutMode? = null,
    @XmlSerialName(value = "yMode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val yMode: MSLayoutMode? = null,
    @XmlSerialName(value = "wMode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val wMode: MSLayoutMode? = null,
    @XmlSerialName(value = "hMode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val hMode: MSLayoutMode? = null,
    @XmlSerialName(value = "x", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val x: MSDoubleVal? = null,
    @XmlSerialName(value = "y", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val y: MSDoubleVal? = null,
    @XmlSerialName(value = "w", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val w: MSDoubleVal? = null,
    @XmlSerialName(value = "h", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val h: MSDoubleVal? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null,
)
