package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Stores the position
 */
@Serializable
@XmlSerialName("pos", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSPos(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msVal: String?
)
