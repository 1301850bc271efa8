package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps c:pivotFmt: the index of a pivot format; its other children are not read.
 */
@Serializable
@XmlSerialName("pivotFmt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSPivotFmt(
    @XmlSerialName("idx", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val idx: MSUnsignedIntVal = MSUnsignedIntVal()
)
