package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//<number:year number:style="long"/>

@Serializable
@XmlSerialName("year", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
data class OdtNumberYear(
    @XmlSerialName("style", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var style: String? = null
) {

}
