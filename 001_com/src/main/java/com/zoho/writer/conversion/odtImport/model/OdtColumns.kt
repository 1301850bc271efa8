/*
 * Maps the ODT style:columns element to a serializable Kotlin object, so the XML serializer can
 * read its column count, gap and per-column entries into one value.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents <style:columns> element in ODT files.
 * Defines column layout.
 */
@Serializable
@XmlSerialName(
    value = "columns",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0",
    prefix = "style"
)
/**
 * Every field has a default, so an element without a count or gap decodes to nulls, and one
 * without column children gives an empty list; the gap stays a raw string, with any unit left
 * unparsed.
 */
data class OdtColumns(
    @XmlSerialName(
        value = "column-count",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
        prefix = "fo"
    )
    var columnCount: Int? = null,

    @XmlSerialName(
        value = "column-gap",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0",
        prefix = "fo"
    )
    var columnGap: String? = null,

    @XmlSerialName(
        value = "column",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0",
        prefix = "style"
    )
    var columns: List<OdtColumnElement> = emptyList()
)
