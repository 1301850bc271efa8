package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A single `<text:list-item>` — can contain paragraphs, headings, nested
 * lists, or tables.
 */
@Serializable
@XmlSerialName(
    value = "list-item",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
    prefix = "text"
)
/**
 * Only the four listed child types are accepted, kept in document order; leading-dot names resolve
 * in this package. An absent start-value leaves startValue null, and no children leave an empty
 * list.
 */
data class OdtListItem(
    /** text:start-value override */
    @XmlSerialName(
        value = "start-value",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
        prefix = "text"
    )
    var startValue: Int? = null,

    /** Children of the list item — paragraphs/headings/lists/tables. */
    @XmlPolyChildren([
        ".OdtParagraph",
        ".OdtHeading",
        ".OdtSerialList",
        ".OdtSerialTable"
    ])
    var children: MutableList<OdtListItemChild> = ArrayList()
)
