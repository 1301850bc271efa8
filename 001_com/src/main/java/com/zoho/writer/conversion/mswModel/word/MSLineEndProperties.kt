/*
 * Holds the type, w and len attributes of a line-end element as raw, unparsed strings for XML
 * mapping.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is an unprefixed attribute with a null default, so a missing attribute decodes as
 * null instead of failing.
 */
@Serializable
data class MSLineEndProperties(
    @XmlElement(false)
    @XmlSerialName(value="type", namespace="", prefix="")
    val type: String? = null,
    @XmlElement(false)
    @XmlSerialName(value="w", namespace="", prefix="")
    val w: String? = null,
    @XmlElement(false)
    @XmlSerialName(value="len", namespace="", prefix="")
    val len: String? = null,
)
