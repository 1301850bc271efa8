/*
 * Maps an OpenDocument text:date element through xmlutil serialization: date-value and fixed are
 * read as attributes in the text namespace, data-style-name as an attribute in the style
 * namespace, and the element's character content goes into text; the class is an OdtFieldNode.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Every property has a default, so an element missing any attribute still deserializes, with
 * absent attributes left null and text empty.
 */
@Serializable
@XmlSerialName("date", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
internal data class OdtDateField(
    @XmlSerialName("date-value", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var dateValue: String? = null,
    @XmlSerialName("data-style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var dateStyleName: String? = null,
    @XmlSerialName("fixed", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var fixed: String? = null,
    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode
