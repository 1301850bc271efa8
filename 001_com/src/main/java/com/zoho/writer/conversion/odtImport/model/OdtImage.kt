/*
 * Maps an OpenDocument draw:image element to a Kotlin object through kotlinx.serialization and
 * xmlutil, reading its XLink attributes and drawing mime-type.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable with a null default, so an image missing any attribute still decodes;
 * href, type, show and actuate match only in the XLink namespace, mime-type only in the drawing
 * one.
 */
@Serializable
@XmlSerialName("image", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtImage(
    @XmlSerialName("href", "http://www.w3.org/1999/xlink", "xlink") var href: String? = null,
    @XmlSerialName("type", "http://www.w3.org/1999/xlink", "xlink") var type: String? = null,
    @XmlSerialName("show", "http://www.w3.org/1999/xlink", "xlink") var show: String? = null,
    @XmlSerialName("actuate", "http://www.w3.org/1999/xlink", "xlink") var actuate: String? = null,
    @XmlSerialName("mime-type", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw") var mimeType: String? = null
)
