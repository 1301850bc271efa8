/*
 * Maps one numbered list level from an OpenDocument list style onto a Kotlin object via
 * kotlinx.serialization with xmlutil. Every property is nullable and defaults to null, so any
 * attribute or child missing from the XML stays null.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Names are split across two namespaces: level, start-value, display-levels and style-name use the
 * text namespace, the rest the style namespace. A name under the wrong namespace will not bind to
 * its property.
 */
@Serializable
@XmlSerialName("list-level-style-number", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtListLevelStyleNumber(
    @XmlSerialName("level", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var level: Int? = null,

    @XmlSerialName("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numFormat: String? = null,

    @XmlSerialName("num-suffix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numSuffix: String? = null,

    @XmlSerialName("num-prefix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numPrefix: String? = null,

    @XmlSerialName("start-value", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var startValue: Int? = null,

    @XmlSerialName("display-levels", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var displayLevels: Int? = null,

    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,

    @XmlSerialName("list-level-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var listLevelProperties: OdtListLevelProps? = null,

    @XmlSerialName("text-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var textProperties: OdtTextProperties? = null
)
