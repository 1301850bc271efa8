/*
 * Holds the w:type and w:value attributes of a WordprocessingML element for xmlutil serialization;
 * both are nullable, so an absent attribute reads as null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSHelpStatusText(
    @XmlSerialName(value = "type", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val type: String?,
    @XmlSerialName(value = "value", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val value: String?,
)
