/*
 * Maps the WordprocessingML table layout type value as a raw string, null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTableLayout(
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msType: String? = null,
)
