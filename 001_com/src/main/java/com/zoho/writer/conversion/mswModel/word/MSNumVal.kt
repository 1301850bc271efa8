/*
 * Holds two optional WordprocessingML string attributes, w and type, for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSNumVal(
    @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var msW: String? = null,
    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var msType:String? = null)
