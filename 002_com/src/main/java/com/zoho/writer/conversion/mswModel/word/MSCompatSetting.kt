/*
 * Holds one WordprocessingML compatibility setting, with name, value and uri each read from a
 * w-namespaced attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All three properties default to null, so a setting that lacks any of these attributes still
 * deserializes.
 */
@Serializable
internal data class MSCompatSetting(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msVal: String? = null,
    @XmlSerialName("name", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msName: String? = null,
    @XmlSerialName("uri", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msUri: String? = null
)
