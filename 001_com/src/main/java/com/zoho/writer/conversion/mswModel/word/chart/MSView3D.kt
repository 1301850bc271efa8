/*
 * Maps the DrawingML chart view3D element to a Kotlin data class for kotlinx.serialization with
 * xmlutil, so a chart's 3D view settings can be read and written as optional child elements in the
 * chart namespace under the "c" prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a view3D element that lacks any of these children still
 * deserializes, and each child binds by its own element name in the parent's namespace.
 */
@Serializable
@XmlSerialName("view3D", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSView3D(
    @XmlSerialName("rotX", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val rotX: MSRotX? = null,
    @XmlSerialName("hPercent", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val hPercent: MSHPercent? = null,
    @XmlSerialName("rotY", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val rotY: MSRotY? = null,
    @XmlSerialName("depthPercent", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val depthPercent: MSDepthPercent? = null,
    @XmlSerialName("rAngAx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val rAngAx: MSBoolVal? = null,
    @XmlSerialName("perspective", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val perspective: MSPerspective? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val extLst: MSChartExtensionList? = null
)
