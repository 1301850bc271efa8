/*
 * Maps an OPF meta element through xmlutil, reading name and property as unprefixed attributes and
 * the element text as value.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Every field defaults to null, so a meta element missing either attribute or text still decodes.
 */
@Serializable
@XmlSerialName("meta", "http://www.idpf.org/2007/opf", "")
data class Meta(
    @XmlSerialName("name", "", "")
    val name: String? = null,

    @XmlSerialName("property", "", "")
    val property: String? = null,

    @XmlValue
    val value: String? = null
)
