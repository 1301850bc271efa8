/*
 * Holds a row height's w:hRule and w:val attributes as raw strings; either may be absent, and
 * neither is parsed or checked here.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTableRowHeight(
    @XmlSerialName("hRule", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val hRule: String? = null,
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val value: String? = null,
)
