package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps text:tracked-changes, the list of changed regions at the start of the text body.
 */
@Serializable
@XmlSerialName("tracked-changes", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtTrackedChanges(
    @XmlSerialName("changed-region", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var changedRegions: List<OdtChangedRegion> = emptyList(),
) : OdtBodyChildNode
