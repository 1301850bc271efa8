package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//<number:seconds number:style="long"/>

@Serializable
@XmlSerialName("seconds", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
data class OdtNumberSeconds(
    @XmlSerialName("style", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var style: String? = null
) {

}
