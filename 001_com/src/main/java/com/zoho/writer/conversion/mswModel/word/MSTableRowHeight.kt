/*
 * Holds a table row height read from or written to WordprocessingML, keeping val and hRule as raw
 * strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTableRowHeight (
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var value: String? = null,
    @XmlSerialName("hRule", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var hRule: String? = null
)
