/*
 * Maps an OPF package document: metadata, manifest and spine serialize as child elements; version
 * and unique-identifier serialize as attributes with no namespace.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The root element sits in the OPF namespace with an empty prefix.
 */
@Serializable
@XmlSerialName("package", namespace = "http://www.idpf.org/2007/opf",prefix = "")
data class Package(
    @XmlElement(true) val metadata: Metadata,
    @XmlElement(true) val manifest: Manifest,
    @XmlElement(true) val spine: Spine,

    @XmlSerialName("version", namespace = "", prefix = "") val version: String,
    @XmlSerialName("unique-identifier", namespace = "", prefix = "") val uniqueIdentifier: String

)
