/*
 * Maps an ODF text:creator element through xmlutil serialization, keeping only its character
 * content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * No attributes are read, and an element with no content leaves text empty.
 */
@Serializable
@XmlSerialName("creator", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtCreatorField(
    @XmlValue(true) var text: String = "",
) : OdtFieldNode
