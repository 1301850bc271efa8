/*
 * Maps one ODF table:table-cell element through kotlinx.serialization with xmlutil, and a row can
 * hold it as an OdtTableRowChild. Its content list accepts only the five listed types, and the
 * leading dot resolves each name against this package.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Span and repeat attributes missing from the XML stay null, not one, and a cell with no content
 * yields an empty children list.
 */
@Serializable
@XmlSerialName("table-cell", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
data class OdtTableCell(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var styleName: String? = null,

    @XmlSerialName("number-columns-spanned", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var numberColumnsSpanned: Int? = null,

    @XmlSerialName("number-rows-spanned", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var numberRowsSpanned: Int? = null,

    @XmlSerialName("number-columns-repeated", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var numberColumnsRepeated: Int? = null,

    @XmlPolyChildren([
        ".OdtParagraph",
        ".OdtHeading",
        ".OdtSerialTable",
        ".OdtSerialList",
        ".OdtSoftPageBreak"
    ])
    var children: MutableList<OdtTableCellChild> = mutableListOf()
) : OdtTableRowChild
