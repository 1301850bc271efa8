/*
 * Binds a Word checkbox form field to Kotlin for xmlutil serialization, each property mapping one
 * w-prefixed WordprocessingML child element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a child element absent from the XML leaves that property
 * null when decoding.
 */
@Serializable
data class MSCheckbox(
    @XmlSerialName("sizeAuto", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var autoSize: MSValue? = null,
    @XmlSerialName("size", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var size: MSValue? = null,
    @XmlSerialName("default", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var default: MSValue? = null,
    @XmlSerialName("checked", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var checked: MSValue? = null,
)
