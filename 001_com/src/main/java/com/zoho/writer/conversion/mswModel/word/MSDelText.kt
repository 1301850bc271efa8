/*
 * Maps a WordprocessingML delText element, which holds deleted text, to an MSTextNode: the text is
 * the element content and xml:space is an attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * msSpace defaults to preserve, so readers keep the text's leading and trailing spaces unless it
 * is set otherwise.
 */
@XmlSerialName("delText", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
@Serializable
data class MSDelText(
    @XmlValue(true)
    override var msText: String? = null,
    @XmlSerialName("space", "http://www.w3.org/XML/1998/namespace", "xml")
    override var msSpace: String? = "preserve"
) : MSTextNode
