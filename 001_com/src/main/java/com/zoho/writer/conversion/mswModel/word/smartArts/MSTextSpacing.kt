/*
 * Holds DrawingML text spacing, given as a percentage (a:spcPct) or in points (a:spcPts).
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, and nothing here stops both or neither being set.
 */
@Serializable
data class MSTextSpacing(
    @XmlSerialName("spcPct", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSpcPct: MSTextSpacingPercent? = null,
    @XmlSerialName("spcPts", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSpcPts: MSTextSpacingPoint? = null,
)
