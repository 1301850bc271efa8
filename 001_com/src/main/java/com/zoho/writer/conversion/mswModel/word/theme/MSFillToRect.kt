/*
 * Models the DrawingML fillToRect element, whose l, t, r and b values are kept as raw strings
 * without numeric parsing.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The empty namespace and prefix leave each name unqualified; any value that is absent stays null.
 */
@Serializable
data class MSFillToRect(
    @XmlSerialName(value = "l", namespace = "", prefix = "") var l: String? = null,
    @XmlSerialName(value = "t", namespace = "", prefix = "") var t: String? = null,
    @XmlSerialName(value = "r", namespace = "", prefix = "") var r: String? = null,
    @XmlSerialName(value = "b", namespace = "", prefix = "") var b: String? = null
)
