/*
 * Binds the chart namespace pivotFmts element for kotlinx serialization, reading each nested
 * pivotFmt child into one list.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list defaults to null, so a fresh instance carries no pivotFmt entries.
 */
@Serializable
@XmlSerialName("pivotFmts", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSPivotFmts(
    @XmlSerialName("pivotFmt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val pivotFmts: List<MSPivotFmt>? = null
)
