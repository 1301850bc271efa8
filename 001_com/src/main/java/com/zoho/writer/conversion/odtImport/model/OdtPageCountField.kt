package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * <text:page-count>
 */
@Serializable
@XmlSerialName("page-count", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtPageCountField(
    /** Text content */
    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode
