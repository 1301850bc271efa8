/*
 * Maps an ODT text:list-level-style-image element to and from a Kotlin object through xmlutil
 * serialization, holding the level number, an xlink image reference and nested
 * style:list-level-properties.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When decoding, any attribute missing from the XML takes its constructor default: the three xlink
 * fields fall back to simple, embed and onLoad, while level, href and listLevelProperties stay
 * null.
 */
@Serializable
@XmlSerialName("list-level-style-image", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtListLevelStyleImage(
    @XmlSerialName("level", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var level: Int? = null,
    @XmlSerialName("href", "http://www.w3.org/1999/xlink", "xlink")
    var href: String? = null,
    @XmlSerialName("type", "http://www.w3.org/1999/xlink", "xlink")
    var xlinkType: String? = "simple",
    @XmlSerialName("show", "http://www.w3.org/1999/xlink", "xlink")
    var xlinkShow: String? = "embed",
    @XmlSerialName("actuate", "http://www.w3.org/1999/xlink", "xlink")
    var xlinkActuate: String? = "onLoad",
    @XmlSerialName("list-level-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var listLevelProperties: OdtListLevelProps? = null
)
