/*
 * Models a WordprocessingML bookmarkStart element for XML serialization, so it can appear among
 * both paragraph children and body children. The name is required, while the id and both column
 * fields are nullable.
 */
package com.zoho.writer.conversion.mswModel.word

import nl.adaptivity.xmlutil.serialization.XmlSerialName

@kotlinx.serialization.Serializable
@XmlSerialName("bookmarkStart", namespace ="http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSBookmarkStart(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msId: String? = null,
    @XmlSerialName("name", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msName: String,
    var msColFirst: String?,
    var msColLast: String?
) : ParaChild, MSBodyChildNode
