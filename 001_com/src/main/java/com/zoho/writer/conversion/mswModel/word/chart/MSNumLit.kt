/*
 * Maps the DrawingML chart numLit element, a literal numeric data source, to a Kotlin value that
 * xmlutil can read and write, with each child element in the chart namespace under the c prefix.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so any child element missing from the XML is read as null;
 * ptCount is kept apart from the points list, and nothing here checks that the two agree.
 */
@Serializable
@XmlSerialName(value = "numLit", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSNumLit(
    @XmlSerialName(value = "formatCode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val formatCode: String? = null,
    @XmlSerialName(value = "ptCount", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val ptCount: MSUnsignedIntVal? = null,
    @XmlSerialName(value = "pt", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val points: List<MSNumVal>? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null
)
