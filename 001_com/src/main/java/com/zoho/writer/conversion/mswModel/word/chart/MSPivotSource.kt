/*
 * Binds the chart namespace pivotSource element for kotlinx serialization, holding its name, a
 * format id wrapped in MSUnsignedIntVal, and any extension lists as child elements.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so an instance can be built with no arguments; extLst starts as
 * null rather than an empty list.
 */
@Serializable
@XmlSerialName("pivotSource", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSPivotSource(
    @XmlSerialName("name", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val name: String = "",
    
    @XmlSerialName("fmtId", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val fmtId: MSUnsignedIntVal = MSUnsignedIntVal(),
    
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: List<MSChartExtensionList>? = null
)
