/*
 * Models an underline through the val and color attributes of the WordprocessingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * value has to be given on construction; color can be left out and then stays null.
 */
@Serializable
data class MSUnderline(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var value: String?,
    @XmlSerialName("color", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var color: String? = null
)
