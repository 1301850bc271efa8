package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents change-info element in ODT tracked changes.
 *
 * ODF Structural Overview:
 * <office:change-info>
 *   <dc:creator>author name</dc:creator>
 *   <dc:date>change date</dc:date>
 * </office:change-info>
 */
@Serializable
@XmlSerialName("change-info", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0", prefix = "office")
data class OdtChangeInfo(
    @XmlSerialName("creator", namespace = "http://purl.org/dc/elements/1.1/", prefix = "dc")
    public var creator: OdtDcText? = null,

    @XmlSerialName("date", namespace = "http://purl.org/dc/elements/1.1/", prefix = "dc")
    public var date: OdtDcText? = null
)
