package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSFile
import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Root of a chart part, written as c:chartSpace. Members are serialized in declaration order,
 * which follows the chartSpace element sequence, so reordering them changes the element order in
 * the output. Nullable members default to null and are left out when unset. chart is non-null and
 * defaults to an empty MSChart, so a chart element is always written. All members use the
 * drawingml chart namespace with prefix c.
 */
@Serializable
@XmlSerialName("chartSpace", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSChartSpace(
    @XmlSerialName("date1904", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val date1904: MSBoolVal? = null,

    @XmlSerialName("lang", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val lang: MSTextLanguageID? = null,

    @XmlSerialName("roundedCorners", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val roundedCorners: MSBoolVal? = null,

    @XmlSerialName("style", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val style: MSChartRef? = null,

    @XmlSerialName("clrMapOvr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val clrMapOvr: MSColorMapping? = null,

    @XmlSerialName("pivotSource", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pivotSource: MSPivotSource? = null,

    @XmlSerialName("protection", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val protection: MSProtection? = null,

    @XmlSerialName("chart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val chart : MSChart = MSChart(),

    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val spPr: MSSpPR? = null,

    @XmlSerialName("txPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val txPr: MSTxPr? = null,

    @XmlSerialName("externalData", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val externalData: MSExternalData? = null,

    @XmlSerialName("printSettings", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val printSettings: MSPrintSettings? = null,

    @XmlSerialName("userShapes", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val userShapes: MSRelId? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val extLst: MSChartExtensionList? = null
): MSFile
