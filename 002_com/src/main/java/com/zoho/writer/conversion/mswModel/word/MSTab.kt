/*
 * Holds a tab stop's position, value and leader as raw strings mapped to w-namespace
 * WordprocessingML attributes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so omitted attributes stay unset.
 */
@Serializable
data class MSTab (
    @XmlSerialName("pos", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msPos: String? = null,
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msVal: String? = null,
    @XmlSerialName("leader", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLeader: String? = null
)
