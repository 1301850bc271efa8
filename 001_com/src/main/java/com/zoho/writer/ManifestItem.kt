/*
 * Describes one OPF manifest item. Its fields serialize as unprefixed, namespace-free attributes
 * named id, href, media-type and properties on the item element, and properties is optional,
 * defaulting to null.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "item", namespace = "http://www.idpf.org/2007/opf", prefix = "")
data class ManifestItem(
    @XmlSerialName(value = "id", namespace = "", prefix = "")
    val id: String,
    @XmlSerialName(value = "href", namespace = "", prefix = "")
    val href: String,
    @XmlSerialName(value = "media-type", namespace = "", prefix = "")
    val mediaType: String,
    @XmlSerialName(value = "properties", namespace = "", prefix = "")
    val properties: String? = null,
)
