/*
 * Binds a checkbox's w:size, w:default and w:checked child elements to MSValue fields for xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a missing element leaves its field null on decoding.
 */
@Serializable
data class MSCheckbox(
    @XmlSerialName("size", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val size : MSValue? = null,
    @XmlSerialName("default", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val default : MSValue? = null,
    @XmlSerialName("checked", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val checked : MSValue? = null
)
