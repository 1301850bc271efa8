/*
 * Wraps one required docPart child element from the WordprocessingML namespace as an MSValue.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDocPart(
    @XmlSerialName("docPart", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val docPart: MSValue,
)
