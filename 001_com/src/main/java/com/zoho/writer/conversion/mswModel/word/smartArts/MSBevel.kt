/*
 * Maps the DrawingML bevelT element to a data class holding its w, h and prst attributes.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Null defaults let absent attributes deserialize without error.
 */
@Serializable
@XmlSerialName("bevelT", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSBevel(
    @XmlSerialName("w", "", "")
    val w: Long? = null,

    @XmlSerialName("h", "", "")
    val h: Long? = null,

    @XmlSerialName("prst", "", "")
    val prst: String? = null
)
