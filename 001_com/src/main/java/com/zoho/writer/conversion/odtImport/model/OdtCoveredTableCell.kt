package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents 'table:covered-table-cell' element.
 *
 */
@Serializable
@XmlSerialName("covered-table-cell", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
data class OdtCoveredTableCell(
    @XmlSerialName("style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
    var styleName : String? = null,

    @XmlSerialName("number-columns-repeated", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
    var numberColumnsRepeated : Int? = null
) : OdtTableRowChild
