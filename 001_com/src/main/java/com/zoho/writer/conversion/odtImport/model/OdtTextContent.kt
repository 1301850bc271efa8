/*
 * Holds one run of character content as an inline node; xmlutil puts the element's text body into
 * _text, which stays empty when the body is absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Only the text getter changes the content, and it does so on each read.
 */
@Serializable
@XmlSerialName("z-kmp-text", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtTextContent(
    @XmlValue(true)
    var _text: String = ""
) : OdtInlineNode {
    /** The raw text with non-breaking spaces turned into regular spaces. */
    val text: String get() = _text.replace('\u00A0', ' ')
}
