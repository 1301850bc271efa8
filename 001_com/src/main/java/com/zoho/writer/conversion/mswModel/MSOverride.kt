/*
 * Holds one Open Packaging content-type override, pairing a part name with its content type, both
 * serialized without a namespace.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOverride(
    @XmlSerialName("ContentType", "", "")
    val msContentType: String,

    @XmlSerialName("PartName", "", "")
    val msPartName: String
)
