/*
 * Maps a config:config-item-set element onto a named group of OdtConfigItem entries for xmlutil
 * decoding: name comes from the set's attribute, and each config-item child becomes one list
 * entry, in document order.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * items defaults to an empty list, so a set with no config-item children still decodes.
 */
@Serializable
@XmlSerialName(value="config-item-set", namespace="urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix="config")
data class OdtConfigItemSet(
    @XmlSerialName(value="name", namespace="urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix="config") var name: String? =null,
    @XmlSerialName(value="config-item", namespace="urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix="config")
    var items: List<OdtConfigItem> = emptyList<OdtConfigItem>()
)
