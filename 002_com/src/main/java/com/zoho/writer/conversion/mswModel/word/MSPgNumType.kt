/*
 * Models a WordprocessingML section's page numbering: the w:start and w:fmt values are kept as raw
 * strings, and either may be null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPgNumType(
    @XmlSerialName("start", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val msStart: String?,
    @XmlSerialName("fmt", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") val format: String?
)
