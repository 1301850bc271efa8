/*
 * Maps the DrawingML chart c:numCache element to a serializable data class holding an optional
 * format code, point count, numeric points and extension list.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a numCache lacking any child still decodes, and ptCount is
 * kept apart from the size of points without any check between them.
 */
@Serializable
@XmlSerialName(value = "numCache", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSNumData (
    @XmlSerialName(value = "formatCode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val formatCode : String? = null,

    @XmlSerialName(value = "ptCount", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val ptCount : MSUnsignedIntVal? = null,

    @XmlSerialName(value = "pt", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val points : List<MSNumVal>? = null,

    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
    val extLst : MSChartExtensionList? = null,
)
