/*
 * Maps one OpenDocument table-row element to and from XML through xmlutil: an optional style name
 * plus an ordered, mutable list of cell children.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Leading dots in the polymorphic child names resolve inside this model package.
 */
@Serializable
@XmlSerialName(value = "table-row", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
data class OdtTableRow(
    @XmlSerialName(value = "style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
    var styleName: String? = null,
    @XmlPolyChildren(value = [".OdtTableCell", ".OdtCoveredTableCell"])
    var cells: MutableList<OdtTableRowChild> = mutableListOf()
)
