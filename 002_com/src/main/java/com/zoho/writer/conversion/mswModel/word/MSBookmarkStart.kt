/*
 * Maps a WordprocessingML bookmarkStart element (its id, name and optional column bounds) to and
 * from XML through xmlutil. It can sit in paragraphs or in the document body.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "bookmarkStart", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSBookmarkStart(
    @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msId: String,
    @XmlSerialName(value = "name", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msName: String,
    @XmlSerialName(value = "colFirst", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msColFirst: String?,
    @XmlSerialName(value = "colLast", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msColLast : String?
): ParaChild, MSBodyChildNode
