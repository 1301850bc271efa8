/*
 * Models a WordprocessingML num entry for XML serialization, binding abstractNumId, numId and
 * lvlOverride in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so decoding leaves absent entries null; numId is held as a
 * plain String.
 */
@Serializable
data class MSNum(
    @XmlSerialName("abstractNumId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msAbstractNumID: MSValue? = null,
    @XmlSerialName("numId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msNumID: String? = null,
    @XmlSerialName("lvlOverride", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msLvlOverrides: List<MSLvlOverride>? = null
)
