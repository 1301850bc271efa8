package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * The dc:creator of an EPUB package: the name of the document's author, as element text.
 */
@Serializable
@XmlSerialName("creator", "http://purl.org/dc/elements/1.1/", "dc")
class Creator(
    @XmlValue
    val content: String? = null
)
