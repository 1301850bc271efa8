package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents the ODT list style definition.
 */
@Serializable
@XmlSerialName("list-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtListStyleElement(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var name: String? = null,
    
    @XmlSerialName("list-level-style-number", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var numberLevels: List<OdtListLevelStyleNumber> = emptyList(),
    
    @XmlSerialName("list-level-style-bullet", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var bulletLevels: List<OdtListLevelStyleBullet> = emptyList(),
    
    @XmlSerialName("list-level-style-image", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var imageLevels: List<OdtListLevelStyleImage> = emptyList()
)
