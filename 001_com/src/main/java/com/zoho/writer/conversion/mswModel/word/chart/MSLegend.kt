package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "legend",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
    prefix = "c",
)
/**
 * Properties serialize in declaration order, matching the schema sequence for legend children
 * (legendPos, legendEntry, layout, overlay, spPr, txPr, extLst), so keep this order. Every
 * property defaults to null, so a legend missing any child still deserializes. spPr is bound to
 * the chart namespace, like its siblings.
 */
data class MSLegend(
    @XmlSerialName(
        value = "legendPos",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val legendPos: MSLegendPos? = null,
    @XmlSerialName(
        value = "legendEntry",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val legendEntries: List<MSLegendEntry>? = null,
    @XmlSerialName(
        value = "layout",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val layout: MSLayout? = null,
    @XmlSerialName(
        value = "overlay",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val overlay: MSBoolVal? = null,
    @XmlSerialName(
        value = "spPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val spPr: MSSpPR? = null,
    @XmlSerialName(
        value = "txPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val txPr: MSTxPr? = null,
    @XmlSerialName(
        value = "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c",
    )
    val extLst: MSChartExtensionList? = null
)
