/*
 * Holds the office:text child of an ODF body for xmlutil reading; it stays null when absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class OdtBody(
    @XmlSerialName("text", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var text: OdtText? = null
)
