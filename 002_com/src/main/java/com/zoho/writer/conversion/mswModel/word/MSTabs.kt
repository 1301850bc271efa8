/*
 * Holds a WordprocessingML tabs element's child tab entries for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each namespaced w:tab child maps to one MSTab; the list defaults to null.
 */
@Serializable
data class MSTabs(
    @XmlSerialName("tab", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msTab: List<MSTab>? = null
)
