/*
 * Pairs a file extension with its content type, serialized under unnamespaced ContentType and
 * Extension names.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDefault(
    @XmlSerialName("ContentType", "", "")
    val msContentType: String,
    @XmlSerialName("Extension", "", "")
    val msExtension: String,
)
