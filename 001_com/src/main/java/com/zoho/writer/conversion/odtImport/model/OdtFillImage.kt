/*
 * Maps an OpenDocument draw:fill-image element to and from a Kotlin object through xmlutil
 * serialization, holding the image's draw name and its XLink attributes.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When an element omits them, the type, show and actuate attributes take the values simple, embed
 * and onLoad, while name and href stay null.
 */
@Serializable
@XmlSerialName("fill-image", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtFillImage(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var name: String? = null,

    @XmlSerialName("href", "http://www.w3.org/1999/xlink", "xlink")
    var href: String? = null,

    @XmlSerialName("type", "http://www.w3.org/1999/xlink", "xlink")
    var type: String? = "simple",

    @XmlSerialName("show", "http://www.w3.org/1999/xlink", "xlink")
    var show: String? = "embed",

    @XmlSerialName("actuate", "http://www.w3.org/1999/xlink", "xlink")
    var actuate: String? = "onLoad",

    ){

}
