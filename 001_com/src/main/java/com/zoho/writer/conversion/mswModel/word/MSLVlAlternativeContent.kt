/*
 * Serializes an alternate-content wrapper holding one required mc:Fallback child, in the
 * markup-compatibility namespace, decoded into MSLvlFallbackData.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLVlAlternativeContent(
    @XmlSerialName(value = "Fallback", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", prefix = "mc")
    val msLvlFallbackData: MSLvlFallbackData,
)
