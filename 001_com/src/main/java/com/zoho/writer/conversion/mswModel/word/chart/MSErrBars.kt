package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the chart errBars element; properties serialize in declaration order, which follows the
 * schema sequence, so keep that order when adding fields. errDir, errBarType and errValType fall
 * back to default instances when absent, and every element, spPr included, uses the chart namespace.
 */
@Serializable
@XmlSerialName("errBars", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSErrBars(
    @XmlSerialName("errDir", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val errDir: MSErrDir = MSErrDir(),
    @XmlSerialName("errBarType", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val errBarType: MSErrBarType = MSErrBarType(),
    @XmlSerialName("errValType", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val errValType: MSErrValType = MSErrValType(),
    @XmlSerialName("noEndCap", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val noEndCap: MSBoolVal? = null,
    @XmlSerialName("plus", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val plus: MSNumDataSource? = null,
    @XmlSerialName("minus", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val minus: MSNumDataSource? = null,
    @XmlSerialName("val", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val value: MSDoubleVal? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val spPr: MSSpPR? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c") val extLst: MSChartExtensionList? = null
) {
}
