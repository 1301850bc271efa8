/*
 * Maps a Dublin Core dc:identifier XML element, with id as an unprefixed attribute and value as
 * the element's text.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("identifier","http://purl.org/dc/elements/1.1/","dc")
data class Identifier(
    @XmlSerialName(value = "id", namespace = "", prefix = "")
    val id: String,
    @XmlValue
    val value: String) {
}
