/*
 * Maps a Dublin Core language element for XML serialization, with its text body held in content.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("language", "http://purl.org/dc/elements/1.1/", "")
class Language(
    @XmlValue
    val content: String? = null
)
