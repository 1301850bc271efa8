package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * `<text:change-start text:change-id="ct2"/>` — start of a tracked-change region.
 *
 * Implements [OdtBodyChildNode] so it can appear at body-child positions.
 */
@Serializable
@XmlSerialName("change-start", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtChangeStart(

    @XmlSerialName("change-id", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var changeId: String? = null

) : OdtInlineNode, OdtBodyChildNode
