/*
 * Maps a DrawingML "a:extLst" element for xmlutil serialization, reading an unprefixed "mod"
 * attribute and every repeated "a:ext" child into a list of MSExtension.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) makes mod an attribute rather than a child element; each field falls back to
 * its default, false or null, when its XML is absent.
 */
@Serializable
@XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSDspExtLst (
    @XmlSerialName("mod", "", "" )
    @XmlElement(false)
    val mod : Boolean? = false,

    @XmlElement(true)
    @XmlSerialName("ext", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val extensions: List<MSExtension>? = null
)
