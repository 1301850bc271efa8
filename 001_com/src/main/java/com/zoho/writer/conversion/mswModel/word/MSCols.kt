/*
 * Holds a section's column settings as a serializable model of the WordprocessingML cols element,
 * with each MSCol entry read from or written to a repeated col child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Column count and separator default to "1" and "0" when absent, while equal-width and spacing
 * stay null.
 */
@Serializable
data class MSCols(
    @XmlSerialName("equalWidth", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") @XmlElement(false) var msEqualWidth: String? = null,

    @XmlSerialName("space", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W") @XmlElement(false) var msSpace: String? = null,
    @XmlSerialName("num","http://schemas.openxmlformats.org/wordprocessingml/2006/main","W") @XmlElement(false) var msNum: String ="1",
    @XmlSerialName("col","http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix ="w") var msCol: MutableList<MSCol>? = mutableListOf(),
    @XmlSerialName("sep","http://schemas.openxmlformats.org/wordprocessingml/2006/main","W") var msSep: String ="0"
)
