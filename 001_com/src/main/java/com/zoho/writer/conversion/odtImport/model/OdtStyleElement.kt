/*
 * Models one ODF style definition, the style:style element, as a mutable record that
 * kotlinx.serialization with xmlutil decodes from document XML. Every name, style reference and
 * property block shares the OpenDocument style namespace with the "style" prefix. Each field
 * defaults to null, so an attribute or property child missing from the input stays null instead of
 * failing decoding.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Under xmlutil's default policy, the String fields map to attributes and the nested property
 * types map to child elements. defaultOutlineLevel is kept as raw text, so a non-numeric value
 * decodes without error and the caller must parse any number from it. Because the fields are var,
 * the decoded object can be changed in place after parsing.
 */
@Serializable
@XmlSerialName("style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtStyleElement(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var name: String? = null,

    @XmlSerialName("family", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var family: String? = null,

    @XmlSerialName("parent-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var parentStyleName: String? = null,

    @XmlSerialName("next-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var nextStyleName: String? = null,

    @XmlSerialName("display-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var displayName: String? = null,

    @XmlSerialName("default-outline-level", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var defaultOutlineLevel: String? = null,

    @XmlSerialName("master-page-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var masterPageName: String? = null,

    @XmlSerialName("list-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var listStyleName: String? = null,

    @XmlSerialName("text-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var textProperties: OdtTextProperties? = null,

    @XmlSerialName("paragraph-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var paragraphProperties: OdtParagraphProperties? = null,

    @XmlSerialName("table-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var tableProperties: OdtTableProperties? = null,

    @XmlSerialName("table-row-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var tableRowProperties: OdtTableRowProperties? = null,

    @XmlSerialName("table-column-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var tableColumnProperties: OdtTableColumnProperties? = null,

    @XmlSerialName("table-cell-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var tableCellProperties: OdtTableCellProperties? = null,

    @XmlSerialName("section-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var sectionProperties: OdtSectionProperties? = null,

    @XmlSerialName("graphic-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var graphicProperties: OdtGraphicProperties? = null
)
