/*
 * Maps a chart-namespace bandFmts element for xmlutil serialization, gathering its bandFmt
 * children into one list.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list defaults to null when not supplied.
 */
@Serializable
@XmlSerialName("bandFmts", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSBandFmts(
    @XmlSerialName(
        "bandFmt",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    )  val bandFmts: List<MSBandFmt>? = null
)
