/*
 * Maps an ODF text:database-display element through xmlutil serialization, reading its column,
 * database and table names as text-namespace attributes and its character content as text, and
 * types it as an OdtFieldNode.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Any missing attribute stays null, and an element with no content leaves text empty.
 */
@Serializable
@XmlSerialName("database-display", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtDatabaseDisplayField(
    @XmlSerialName("column-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var columnName: String? = null,
    @XmlSerialName("database-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var databaseName: String? = null,
    @XmlSerialName("table-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var tableName: String? = null,
    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode
