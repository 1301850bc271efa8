/*
 * Holds an underline's value and color for XML serialization, with the value read from the val
 * attribute in the WordprocessingML namespace under prefix w.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSUnderline (
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val value: String?,
    val color: String?
)
