/*
 * Binds the ODF style:table-column-properties element through xmlutil serialization, keeping each
 * width setting as the raw attribute text and leaving any parsing to the code that reads it.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is a nullable String defaulting to null, so an attribute missing from the XML
 * stays null.
 */
@Serializable
@XmlSerialName("table-column-properties", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtTableColumnProperties(

    @XmlSerialName("column-width", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var columnWidth: String? = null,

    @XmlSerialName("rel-column-width", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var relColumnWidth: String? = null,

    @XmlSerialName("use-optimal-column-width", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var useOptimalColumnWidth: String? = null,
)
