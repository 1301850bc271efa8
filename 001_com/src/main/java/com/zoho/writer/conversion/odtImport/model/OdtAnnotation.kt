package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * An `office:annotation` element: the comment's name, parent, resolved state, author, date and
 * its body paragraphs and headings.
 */
@Serializable
@XmlSerialName("annotation", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
data class OdtAnnotation(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var name: String? = null,

    @XmlSerialName("parent-name", "urn:org:documentfoundation:names:experimental:office:xmlns:loext:1.0", "loext")
    var parentName: String? = null,

    @XmlSerialName("resolved", "urn:org:documentfoundation:names:experimental:office:xmlns:loext:1.0", "loext")
    var resolved: String? = null,

    @XmlSerialName("creator", "http://purl.org/dc/elements/1.1/", "dc")
    var creator: OdtDcText? = null,

    @XmlSerialName("date", "http://purl.org/dc/elements/1.1/", "dc")
    var date: OdtDcText? = null,

    @XmlPolyChildren([".OdtParagraph", ".OdtHeading"])
    var children: List<OdtBodyChildNode> = mutableListOf(),
) : OdtInlineNode
