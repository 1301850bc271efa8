/*
 * Models a WordprocessingML column element whose width and spacing stay strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing width decodes as "0", while a missing space stays null; neither value is parsed as a
 * number here.
 */
@Serializable
data class MSCol(
    @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var width: String = "0",
    @XmlSerialName("space", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var space: String? = null
)
