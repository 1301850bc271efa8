/*
 * Maps the WordprocessingML customXmlMoveFromRangeStart element, in the w namespace, to a Kotlin
 * object that kotlinx.serialization with xmlutil can read and write.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msId has no default, so decoding fails if w:id is missing; author and date fall back to null
 * when absent, and xmlutil treats these string properties as attributes.
 */
@Serializable
@XmlSerialName("customXmlMoveFromRangeStart", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCustomXmlMoveFromRangeStart(
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msId: String,
    @XmlSerialName("author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msAuthor: String? = null,
    @XmlSerialName("date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msDate: String? = null
) : ParaChild
