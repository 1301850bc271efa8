/*
 * Serializable record of two nullable strings and an optional MSShape, mapped to the VML shape tag
 * with prefix v.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSObject(
    val dxaOrig: String?,
    val dyaOrig: String?,
    @XmlSerialName("shape", namespace = "urn:schemas-microsoft-com:vml", prefix = "v" )
    val msShape: MSShape?
)
