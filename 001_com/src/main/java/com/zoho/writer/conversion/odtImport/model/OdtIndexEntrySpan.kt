/*
 * Maps the text:index-entry-span element to an OdtTocEntryNode that keeps its text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * XmlValue(true) reads the element's character content into text, which stays empty when the
 * element has none.
 */
@Serializable
@XmlSerialName("index-entry-span", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtIndexEntrySpan(
    @XmlValue(true)
    var text: String = ""
) : OdtTocEntryNode
