/*
 * Maps a chart legend entry element to a serializable data class for XML through
 * kotlinx.serialization and xmlutil. Each property is a child element in the DrawingML chart
 * namespace with prefix c.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * idx has a non-null default, so an entry without an idx child still gets a value. Missing delete,
 * txPr or extLst children deserialize as null.
 */
@Serializable
@XmlSerialName(value = "legendEntry", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSLegendEntry(
    @XmlSerialName(
        value = "idx",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val idx: MSUnsignedIntVal = MSUnsignedIntVal(),
    @XmlSerialName(
        value = "delete",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val delete: MSBoolVal? = null,
    @XmlSerialName(
        value = "txPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val txPr: MSTxPr? = null,
    @XmlSerialName(
        value = "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val extLst: MSChartExtensionList? = null
)
