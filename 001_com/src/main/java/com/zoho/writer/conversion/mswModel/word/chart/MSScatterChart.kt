/*
 * Binds the DrawingML chart namespace's scatterChart element to a data class through
 * kotlinx.serialization and xmlutil, so a scatter plot in a Word chart can be read from or written
 * to XML with each property as a "c"-prefixed child element.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * scatterStyle falls back to a new MSScatterStyle, so it is never null even when the element is
 * missing, while the other children default to null when absent; series and axIds gather their
 * repeated ser and axId elements into lists.
 */
@Serializable
@XmlSerialName("scatterChart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSScatterChart(
    @XmlSerialName("scatterStyle", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val scatterStyle: MSScatterStyle = MSScatterStyle(),

    @XmlSerialName("varyColors", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val varyColors: MSBoolVal? = null,

    @XmlSerialName("ser", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val series: List<MSScatterSer>? = null,

    @XmlSerialName("dLbls", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val dLbls: MSDLbls? = null,

    @XmlSerialName("axId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val axIds: List<MSUnsignedIntVal>? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
