/*
 * Maps an ODF text:list element to a Kotlin object for xmlutil deserialization, keeping its
 * attributes as raw strings and its list-item and list-header children as nested objects; the
 * marker interfaces let a list sit in body, list-item, table-cell, section, note-body or
 * header/footer content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so absent attributes stay null and a list with no items gives an
 * empty listItems.
 */
@Serializable
@XmlSerialName("list", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtSerialList(

    // Attributes
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,

    @XmlSerialName("continue-numbering", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var continueNumbering: String? = null,

    @XmlSerialName("id", "http://www.w3.org/XML/1998/namespace", "xml")
    var xmlId: String? = null,

    @XmlSerialName("continue-list", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var continueList: String? = null,

    // Child elements
    @XmlSerialName("list-item", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var listItems: List<OdtListItem> = emptyList(),

    @XmlSerialName("list-header", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var listHeader: OdtListHeader? = null

) : OdtBodyChildNode, OdtListItemChild, OdtTableCellChild, OdtSectionChild,
    OdtNoteBodyChild, OdtHeaderFooterChild
