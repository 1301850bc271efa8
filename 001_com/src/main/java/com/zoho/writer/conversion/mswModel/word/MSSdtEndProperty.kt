/*
 * Serializable holder for one optional w:rPr run property element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msRunProperty defaults to null, so decoding succeeds without rPr.
 */
@Serializable
data class MSSdtEndProperty(
    @XmlSerialName(value = "rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msRunProperty: MSRunProperty? = null
)
