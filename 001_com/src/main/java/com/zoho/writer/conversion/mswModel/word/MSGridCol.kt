/*
 * Holds one optional w attribute from the wordprocessingml main namespace, kept as unparsed text
 * and null when missing.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGridCol(
    @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msW: String? = null
)
