package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a:rect, the text rectangle of a custom geometry, its edges as raw guide references.
 */
@Serializable
data class MSGeomRect(
    @XmlSerialName("l", "", "") var l: String? = null,
    @XmlSerialName("t", "", "") var t: String? = null,
    @XmlSerialName("r", "", "") var r: String? = null,
    @XmlSerialName("b", "", "") var b: String? = null
)
