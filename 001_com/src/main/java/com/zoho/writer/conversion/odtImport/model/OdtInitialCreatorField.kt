package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/** text:initial-creator — renders the document creator as text. */
@Serializable
@XmlSerialName("initial-creator", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtInitialCreatorField(
    @XmlValue(true) var text: String = "",
) : OdtFieldNode
