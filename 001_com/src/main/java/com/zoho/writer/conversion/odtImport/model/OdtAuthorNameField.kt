package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/** ODT <text:author-name> field element. */
@Serializable
@XmlSerialName("author-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtAuthorNameField(
    @XmlValue(true) var text: String = ""
) : OdtFieldNode
