/*
 * Maps an OpenDocument config:config-item XML element onto a Kotlin object using
 * kotlinx.serialization with xmlutil: name and type are read from attributes in the config
 * namespace, while the element's text content becomes value.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * When decoding, name and type stay null if their attributes are absent, and value falls back to
 * an empty string if the element has no text.
 */
@Serializable
@XmlSerialName(value="config-item", namespace="urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix="config")
data class OdtConfigItem(
    @XmlSerialName(value="name", namespace="urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix="config") var name: String? = null,
    @XmlSerialName(value="type", namespace="urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix="config") var type: String? = null,
    @XmlValue(true) var value: String = "",
)
