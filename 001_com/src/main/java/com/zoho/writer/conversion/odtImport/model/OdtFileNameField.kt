package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Represents an &lt;text:file-name&gt; field - the document's filename.
 */
@Serializable
@XmlSerialName("file-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtFileNameField(

    @XmlSerialName("display", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var display: String? = null,

    @XmlValue(true)
    var text: String = ""

) : OdtFieldNode
