/*
 * Maps an ODF text:modification-date element to a serializable field node holding its date-value,
 * data-style-name and fixed attributes and its text content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Each attribute defaults to null, so one missing from the element stays null; the text content
 * defaults to an empty string.
 */
@Serializable
@XmlSerialName("modification-date", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtModificationDateField(
    @XmlSerialName("date-value", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var dateValue: String? = null,

    @XmlSerialName("data-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var dateStyleName: String? = null,

    @XmlSerialName("fixed", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var fixed: String? = null,

    @XmlValue
    var text: String = ""
) : OdtFieldNode
