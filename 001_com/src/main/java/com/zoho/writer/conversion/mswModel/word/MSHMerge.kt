/*
 * Holds the w:val value for MSHMerge; decoding XML without that value keeps the default
 * "continue".
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSHMerge(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msValue: String? = "continue",
)
