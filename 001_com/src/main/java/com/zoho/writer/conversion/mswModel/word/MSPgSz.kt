/*
 * Holds page width, height and orientation, each written as an XML attribute rather than a child
 * element because of XmlElement(false), in the WordprocessingML main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Defaults are 12240 by 15840 twentieths of a point, which is 8.5 by 11 inches, in portrait
 * orientation.
 */
@Serializable
data class MSPgSz(
        @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
        @XmlElement(false)
        var msW: String = "12240",
        @XmlSerialName("orient", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
        @XmlElement(false)
        var msOrient: String = "portrait",
        @XmlSerialName("h", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
        @XmlElement(false)
        var msH: String = "15840"
)
