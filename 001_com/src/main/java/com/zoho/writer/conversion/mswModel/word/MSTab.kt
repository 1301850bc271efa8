/*
 * Maps one tab stop between XML and Kotlin objects through kotlinx.serialization with the xmlutil
 * format.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is a nullable String defaulting to null, so an element missing pos, val or leader
 * still decodes.
 */
@Serializable
data class MSTab (
    @XmlSerialName("pos","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msPos: String? = null,
    @XmlSerialName("val","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msVal: String? = null,
    @XmlSerialName("leader","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msLeader: String? = null,
)
