package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Footer class to deserialize the footer elements to MSParagraph, MSTable and MSSdt objects
 */
@Serializable
@XmlSerialName(value = "ftr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSFooter(
    @XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt"])
    val msElement: List<MSBodyChildNode>? = null,
) : MSFile
