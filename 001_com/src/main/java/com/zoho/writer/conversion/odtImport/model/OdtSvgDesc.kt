/*
 * Maps the ODF svg:desc element to its text content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("desc", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
data class OdtSvgDesc(
    @XmlValue(true)
    var text: String = "",
)
