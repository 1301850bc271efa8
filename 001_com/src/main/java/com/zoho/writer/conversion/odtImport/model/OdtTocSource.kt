/*
 * Maps the ODF text:table-of-content-source element onto a Kotlin object through
 * kotlinx.serialization and xmlutil, so that a table of contents' source settings can be read from
 * ODT XML. The string properties hold the raw text of the namespaced text: attributes. The title
 * template and the entry templates are nested objects.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so a source element that lacks any attribute or child still
 * deserializes. Missing strings stay null, and entryTemplates stays empty when no entry templates
 * are present. Values such as outlineLevel are kept as text and are not parsed into numbers or
 * booleans here.
 */
@Serializable
@XmlSerialName(value = "table-of-content-source", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtTocSource(
    @XmlSerialName(value = "outline-level", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var outlineLevel: String? = null,
    @XmlSerialName(value = "use-outline-level", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var useOutlineLevel: String? = null,
    @XmlSerialName(value = "use-index-marks", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var useIndexMarks: String? = null,
    @XmlSerialName(value = "use-index-source-styles", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var useIndexSourceStyles: String? = null,
    @XmlSerialName(value = "index-scope", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var indexScope: String? = null,
    @XmlSerialName(value = "index-title-template", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var indexTitleTemplate: OdtIndexTitleTemplate? = null,
    @XmlSerialName(value = "table-of-content-entry-template", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var entryTemplates: List<OdtTocEntryTemplate> = mutableListOf()
)
