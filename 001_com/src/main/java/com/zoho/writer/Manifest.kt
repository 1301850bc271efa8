/*
 * Serializes as an OPF-namespace manifest element containing one child element per ManifestItem in
 * items.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "manifest", namespace = "http://www.idpf.org/2007/opf", prefix = "")
data class Manifest(
    @XmlElement(true) val items: List<ManifestItem>
)
