package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/** A `<text:title>` field in the body. */
@Serializable
@XmlSerialName("title", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
internal data class OdtTitleField(
    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode
