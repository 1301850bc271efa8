/*
 * Holds one chart axis data source as five optional DrawingML child elements (multi-level string,
 * numeric and string references, numeric and string literals), each bound to the c-prefixed chart
 * namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so any subset of these children may be absent in the XML.
 */
@Serializable
data class MSAxDataSource(
    @XmlSerialName("multiLvlStrRef","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val multiLvlStrRef: MSMultiLvlStrRef? = null,
    @XmlSerialName("numRef","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val numRef: MSNumRef? = null,
    @XmlSerialName("numLit","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val numLit: MSNumLit? = null,
    @XmlSerialName("strRef","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val strRef: MSStrRef? = null,
    @XmlSerialName("strLit","http://schemas.openxmlformats.org/drawingml/2006/chart","c")
    val strLit: MSStrLit? = null
)
