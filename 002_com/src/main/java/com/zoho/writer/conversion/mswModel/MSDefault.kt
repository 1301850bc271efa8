/*
 * Holds one Default entry of the package content-types part, pairing a file extension with its
 * content type; either may be absent and then stays null.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDefault(
    @XmlSerialName(value = "ContentType", namespace = "http://schemas.openxmlformats.org/package/2006/content-types", prefix = "")
    val msContentType: String? = null,
    @XmlSerialName(value = "Extension", namespace = "http://schemas.openxmlformats.org/package/2006/content-types", prefix = "")
    val msExtension: String? = null
)
