/*
 * Holds paper source settings as two optional string values, read and written through xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPaperSrc(
    @XmlElement(false)
    @XmlSerialName("first", prefix = "W", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main")
    var msFirst: String? = null,
    @XmlElement(false)
    @XmlSerialName("other", prefix = "W", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main")
    var msOther: String? = null,
)
