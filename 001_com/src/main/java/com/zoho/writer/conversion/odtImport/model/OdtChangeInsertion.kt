package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents text:insertion with change-info in ODT tracked changes.
 *
 * ODF Structural Overview:
 * <text:insertion>
 *   <office:change-info>
 *     <dc:creator>author</dc:creator>
 *     <dc:date>date</dc:date>
 *   </office:change-info>
 * </text:insertion>
 */
@Serializable
@XmlSerialName("insertion", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtChangeInsertion(
    @XmlSerialName("change-info", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0", prefix = "office")
    public var changeInfo: OdtChangeInfo? = null
)
