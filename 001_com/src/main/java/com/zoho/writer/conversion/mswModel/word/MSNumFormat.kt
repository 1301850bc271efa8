/*
 * Maps a w:numFmt element whose val gives a numbering level's format.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msVal stays null when the value is absent.
 */
@Serializable
@XmlSerialName("numFmt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSNumFormat(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    val msVal: String? = null
)
