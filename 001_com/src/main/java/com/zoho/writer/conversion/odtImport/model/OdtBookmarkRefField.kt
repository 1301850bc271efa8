/*
 * Maps an ODT bookmark-ref element to a data class through xmlutil serialization; the ref-name and
 * reference-format attributes in the text namespace fill nullable properties, and the element's
 * character content fills text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * ODT `<text:bookmark-ref text:ref-name=… text:reference-format=…>TEXT</text:bookmark-ref>`.
 */
@Serializable
@XmlSerialName(
    value = "bookmark-ref",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
    prefix = "text",
)
/**
 * Absent attributes leave both names null, and missing content leaves text empty.
 */
data class OdtBookmarkRefField(
    @XmlSerialName(
        value = "ref-name",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
        prefix = "text",
    )
    var refName: String? = null,

    @XmlSerialName(
        value = "reference-format",
        namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
        prefix = "text",
    )
    var referenceFormat: String? = null,

    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode
