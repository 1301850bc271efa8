package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Text citation for footnote or endnote in ODT.
 *
 * This class represents the citation that appears in the main text flow,
 * which points to the corresponding note body.
 *
 * @property label The optional `text:label` attribute of the citation
 * @property text The text content of the `<text:note-citation>` element
 */
@Serializable
@XmlSerialName("note-citation", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
public data class OdtNoteCitation(
    @XmlSerialName("label", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var label: String? = null,
    @XmlValue(true)
    var text: String? = null
)
