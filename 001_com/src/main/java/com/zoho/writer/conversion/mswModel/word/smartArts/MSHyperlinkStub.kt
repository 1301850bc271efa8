/*
 * Maps a DrawingML hlinkClick element to a data class for xmlutil serialization. snd and extLst
 * are child elements in the drawingml namespace, id is an attribute in the relationships
 * namespace, and the other fields are attributes with no namespace.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The serializer comes from the serialization plugin, so it keeps the element name and attribute
 * mappings declared below.
 */
@Serializable
@XmlSerialName(
    value = "hlinkClick",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a"
)
/**
 * Every property defaults to null, so anything missing from the XML decodes as null. The three
 * Boolean attributes therefore stay null rather than false when absent.
 */
data class MSHyperlinkStub(
    @XmlSerialName("snd", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val snd: String? = null,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msExtLst: MSExtLst? = null,
    @XmlElement(false)
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    val rId: String? = null,
    @XmlElement(false)
    @XmlSerialName("invalidUrl", "", "")
    val invalidUrl: String? = null,
    @XmlElement(false)
    @XmlSerialName("action", "", "")
    val action: String? = null,
    @XmlElement(false)
    @XmlSerialName("tgtFrame", "", "")
    val tgtFrame: String? = null,
    @XmlElement(false)
    @XmlSerialName("tooltip", "", "")
    val tooltip: String? = null,
    @XmlElement(false)
    @XmlSerialName("history", "", "")
    val history: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName("highlightClick", "", "")
    val highlightClick: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName("endSnd", "", "")
    val endSnd: Boolean? = null
)
