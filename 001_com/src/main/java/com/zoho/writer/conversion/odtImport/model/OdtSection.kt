/*
 * Models an OpenDocument text:section element for XML serialization: its style-name and name
 * attributes are optional strings, and its nested content is held as a list of polymorphic
 * children.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Child types are named relative to this package; listing OdtSection itself lets sections nest
 * inside sections.
 */
@Serializable
@XmlSerialName("section", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtSection(
    @XmlSerialName("style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var styleName: String? = null,
    @XmlSerialName("name", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var name: String? = null,
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading", ".OdtSerialTable", ".OdtSerialList", ".OdtSection", ".OdtSoftPageBreak", ".OdtTableOfContent", ".OdtBibliography"])
    var children: MutableList<OdtSectionChild> = mutableListOf()
) : OdtBodyChildNode, OdtSectionChild
