/*
 * Maps the WordprocessingML customXmlInsRangeStart element to a data class that
 * kotlinx.serialization with xmlutil can read and write, and that can sit among paragraph children
 * as a ParaChild.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msId has no default, so decoding needs an id, while a missing author or date stays null;
 * the element and each field use the w prefix and the main namespace.
 */
@Serializable
@XmlSerialName(value = "customXmlInsRangeStart", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCustomXmlInsRangeStart(

    @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msId: String,

    @XmlSerialName(value = "author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msAuthor: String? = null,

    @XmlSerialName(value = "date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDate: String? = null,
): ParaChild
