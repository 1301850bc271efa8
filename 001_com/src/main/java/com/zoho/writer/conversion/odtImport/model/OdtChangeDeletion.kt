/*
 * Maps an OpenDocument text:deletion element through xmlutil, keeping its office:change-info
 * metadata and the deleted body content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only paragraph and heading children decode here; when parts are missing, the fields fall back to
 * null and an empty list.
 */
@Serializable @XmlSerialName("deletion", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtChangeDeletion(
    @XmlSerialName("change-info", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var changeInfo: OdtChangeInfo? = null,
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading"])
    var children: List<OdtBodyChildNode> = mutableListOf()
)
