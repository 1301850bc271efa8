/*
 * Holds one bullet list level read from ODF XML by xmlutil, mapping the element's level, bullet
 * character, list-level properties and text properties onto nullable fields.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so an element lacking any of these parts still decodes; level and
 * bullet-char use the text namespace, while both property children use the style namespace.
 */
@Serializable
@XmlSerialName("list-level-style-bullet", prefix = "text", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0")
data class OdtListLevelStyleBullet(
    @XmlSerialName("level", prefix = "text", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0")
    var level:Int? = null,
    @XmlSerialName("bullet-char", prefix = "text", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0")
    var bulletChar:String? = null,
    @XmlSerialName("list-level-properties", prefix = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0")
    var listLevelProperties:OdtListLevelProps? = null,
    @XmlSerialName("text-properties", prefix = "style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0")
    var textProperties: OdtTextProperties? = null

)
