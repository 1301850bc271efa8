/*
 * Holds the WordprocessingML page-numbering start value and number format as nullable strings,
 * bound to the w-prefixed main namespace for xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPgNumType(
        @XmlSerialName("start", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msStart: String?,
        @XmlSerialName("fmt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var format: String?
)
