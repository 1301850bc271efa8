/*
 * Maps a DrawingML chart data-point element (dPt in the chart namespace, prefix c) to a Kotlin
 * data class through kotlinx.serialization and xmlutil, so one point of a series can carry its own
 * index, marker, explosion, shape properties, picture options and extensions. Every property is
 * bound to a c-prefixed child element of the same namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only idx is non-null; it defaults to a fresh MSUnsignedIntVal, so a dPt read without an idx
 * child still gets a value. Every other child is nullable with a null default, so a missing
 * element simply decodes as null instead of failing.
 */
@Serializable
@XmlSerialName(value = "dPt",namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
data class MSDPt(
    @XmlSerialName(value = "idx", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName(value = "invertIfNegative", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val invertIfNegative: MSBoolVal? = null,
    @XmlSerialName(value = "marker", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val marker: MSMarker? = null,
    @XmlSerialName(value = "bubble3D", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val bubble3D: MSBoolVal? = null,
    @XmlSerialName(value = "explosion", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val explosion: MSUnsignedIntVal? = null,
    @XmlSerialName(value = "spPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val spPr: MSSpPR? = null,
    @XmlSerialName(value = "pictureOptions", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val pictureOptions: MSPictureOptions? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix = "c")
    val extLst: MSChartExtensionList? = null,
)
