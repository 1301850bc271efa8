/*
 * Maps a c:custSplit element in the DrawingML chart namespace to an optional list of secondPiePt
 * children.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("custSplit", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
data class MSCustSplit(
    @XmlSerialName("secondPiePt", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val secondPiePts: List<MSUnsignedIntVal>? = null
)
