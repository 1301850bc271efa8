package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Text input properties.
 *
 * Contains the input type, maximum length, default value, and format.
 */
@Serializable
data class MSTextInput(
    @XmlSerialName("type", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val type: MSValue = MSValue("text"),

    @XmlSerialName("maxLength", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val maxLength: MSValue? = null,

    @XmlSerialName("default", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val defaultText: MSValue? = null,

    @XmlSerialName("format", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val format: MSValue? = null
)
