/*
 * Models the WordprocessingML numRestart element, holding its val setting as one nullable string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msVal defaults to null, so no arguments are needed.
 */
@Serializable
@XmlSerialName("numRestart", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSNumRestart(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    val msVal: String? = null
)
