package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 *  MSScaling class for MSChart
 */
@Serializable
@XmlSerialName("scaling", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSScaling(
    @XmlSerialName("logBase", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val logBase: MSLogBase? = null,

    @XmlSerialName("orientation", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val orientation: MSOrientation? = null,

    @XmlSerialName("max", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val max: MSDoubleVal? = null,

    @XmlSerialName("min", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val min: MSDoubleVal? = null,

    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst: MSChartExtensionList? = null
)
