/*
 * Maps a diagram drawing's contentPart element, whose only data is a relationship id.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) makes rId the attribute r:id rather than a child element; it has no default,
 * so decoding fails without it.
 */
@Serializable
@XmlSerialName("contentPart", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
data class MSDspContentPart(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    @XmlElement(false)
    val rId: String
)
