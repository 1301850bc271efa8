/*
 * Models one DrawingML a:ext element and keeps only its unprefixed uri; XmlElement(false) makes
 * uri an attribute, which stays null when absent.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("ext", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSExtension(
    @XmlElement(value = false)
    @XmlSerialName("uri", "", "")
    val uri: String? = null
)
