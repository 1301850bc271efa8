/*
 * Holds a header or footer body as an ordered list of paragraph, heading, table and list children,
 * deserialized polymorphically.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren

@Serializable
data class OdtHeaderFooterElement(
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading", ".OdtSerialTable", ".OdtSerialList"])
    var children: List<OdtHeaderFooterChild> = mutableListOf()
)
