package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps style:tab-stops, the tab stops of a paragraph style in document order.
 */
@Serializable
@XmlSerialName("tab-stops", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtTabStops(
    @XmlSerialName("tab-stop", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var tabStops: List<OdtTabStopElement> = emptyList(),
)
