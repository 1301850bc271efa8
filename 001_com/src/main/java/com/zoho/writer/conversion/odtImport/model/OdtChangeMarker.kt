package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * `<text:change text:change-id="ct3"/>` — marks a tracked-change position with
 * no covered content.
 *
 * Implements [OdtBodyChildNode] so it can appear at body-child positions.
 */
@Serializable
@XmlSerialName("change", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtChangeMarker(

    @XmlSerialName("change-id", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var changeId: String? = null

) : OdtInlineNode, OdtBodyChildNode
