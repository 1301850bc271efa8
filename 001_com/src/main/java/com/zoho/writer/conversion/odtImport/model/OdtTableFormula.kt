package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * A `<text:table-formula>` inline node.
 *
 * The [formula] attribute holds the formula string and the [displayText] body
 * holds the element's text content.
 */
@Serializable
@XmlSerialName("table-formula", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtTableFormula(
    @XmlSerialName("formula", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var formula: String? = null,

    @XmlSerialName("data-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var dataStyleName: String? = null,

    @XmlValue
    var displayText: String = ""
) : OdtInlineNode
