/*
 * Wraps an optional WordprocessingML numFmt value for level fallback data. It defaults to null
 * when no value is given.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLvlFallbackData(
    @XmlSerialName("numFmt", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msNumFmt: MSValue? = null
)
