/*
 * Maps an OpenDocument text:modification-time element onto a data class through xmlutil
 * serialization, keeping its attributes as raw strings and its element text as content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName(
    value = "modification-time",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0",
    prefix = "text"
)
/**
 * Attributes missing from the XML stay null, and the text defaults to empty when the element has
 * no content. The data-style-name attribute is read from the style namespace, while the other two
 * come from the text namespace.
 */
data class OdtModificationTimeField(
    @XmlSerialName("time-value", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var timeValue: String? = null,  // "text:time-value"
    
    @XmlSerialName("data-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var timeStyleName: String? = null,  // "style:data-style-name"
    
    @XmlSerialName("fixed", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var fixed: String? = null,  // "text:fixed"
    
    @XmlValue(true)
    var text: String = ""  // Element text content
) : OdtFieldNode
