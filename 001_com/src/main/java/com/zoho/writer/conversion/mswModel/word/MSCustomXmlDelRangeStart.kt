/*
 * Maps the WordprocessingML w:customXmlDelRangeStart element to a ParaChild data class that
 * kotlinx.serialization with xmlutil can read and write.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msId lacks a default, so decoding requires w:id, while a missing w:author or w:date leaves
 * that property null.
 */
@Serializable
@XmlSerialName("customXmlDelRangeStart", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCustomXmlDelRangeStart(
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msId: String,
    @XmlSerialName("author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msAuthor: String? = null,
    @XmlSerialName("date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDate: String? = null
): ParaChild
