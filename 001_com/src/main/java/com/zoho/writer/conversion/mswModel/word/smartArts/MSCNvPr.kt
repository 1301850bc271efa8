/*
 * Maps the DrawingML cNvPr element to an immutable data class that the xmlutil serializer reads
 * and writes. Five scalar properties become unprefixed attributes, while the hover and click
 * hyperlinks and the extension list become child elements in the DrawingML main namespace.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The id and name properties have no defaults, so decoding needs both attributes. A missing descr
 * or title becomes "", a missing hidden becomes false, and a missing child element becomes null.
 */
@Serializable
@XmlSerialName("cNvPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSCNvPr constructor (

    @XmlElement(false)
    @XmlSerialName("id", "", "")
    val id: UInt,

    @XmlElement(false)
    @XmlSerialName("name", "", "")
    val name: String,

    @XmlElement(false)
    @XmlSerialName("descr", "", "")
    val descr: String? = "",

    @XmlElement(false)
    @XmlSerialName("hidden", "", "")
    val hidden: Boolean? = false,

    @XmlElement(false)
    @XmlSerialName("title", "", "")
    val title: String? = "",

    @XmlElement(true)
    @XmlSerialName("hlinkClick", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msHlinkClick: MSHyperlinkStub? = null,

    @XmlElement(true)
    @XmlSerialName("hlinkHover", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msHlinkHover: MSHyperlinkStub? = null,

    @XmlElement(true)
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msExtLst: MSExtLst? = null
    )
