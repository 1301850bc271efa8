/*
 * Models the office:settings element, which xmlutil reads into a list of its
 * config:config-item-set children.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * If the element has no config-item-set children, configItemSets keeps its empty default and
 * reading does not fail.
 */
@Serializable
@XmlSerialName("settings", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0", prefix = "office")
data class OdtSettings(
    @XmlSerialName("config-item-set", namespace = "urn:oasis:names:tc:opendocument:xmlns:config:1.0", prefix = "config")
    var configItemSets: List<OdtConfigItemSet> = emptyList()
)
