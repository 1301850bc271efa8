/*
 * Models an element carrying w:type and w:val attributes in the WordprocessingML namespace, read
 * from and written to XML through kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties are nullable; when the XML leaves them out, type falls back to "text" and value
 * to an empty string.
 */
@Serializable
data class MSHelpStatusText(
    @XmlSerialName(
        value = "type",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var type: String? = "text",
    @XmlSerialName(
        value = "val",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var value: String? = "",
)
