/*
 * Maps an OpenDocument table-column element, in the table namespace, to a serializable Kotlin
 * model through xmlutil's XML format.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property reads the attribute of the same name; an absent attribute leaves it null, so a
 * missing repeat count stays null here.
 */
@Serializable
@XmlSerialName("table-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
data class OdtTableColumn(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var styleName: String? = null,

    @XmlSerialName("number-columns-repeated", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var numberColumnsRepeated: Int? = null,

    @XmlSerialName("default-cell-style-name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var defaultCellStyleName: String? = null
)
