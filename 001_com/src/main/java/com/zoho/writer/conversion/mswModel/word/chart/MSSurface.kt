package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * spPr is in the chart namespace, like its siblings. Every child is
 * optional, and declaration order sets the written element order.
 */
@Serializable
data class MSSurface(
    @XmlSerialName("thickness", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val thickness: MSThickness? = null,
    @XmlSerialName(value = "spPr",namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",prefix ="c")
    val spPr: MSSpPR? = null,
    @XmlSerialName("pictureOptions", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pictureOptions: MSPictureOptions? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
)
