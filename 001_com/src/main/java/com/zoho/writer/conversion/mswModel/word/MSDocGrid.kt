/*
 * Maps a WordprocessingML grid setting to three optional values (line pitch, character spacing and
 * type), each kept as the raw XML string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSDocGrid(
    @XmlSerialName("linePitch", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    @XmlElement(false)
    var msLinePitch : String? =null,

    @XmlSerialName("charSpace", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    @XmlElement(false)
    var msCharSpace : String?=null ,

    @XmlSerialName("type", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    @XmlElement(false)
    var msType : String? = null,
){
    /**
     * Gives a no-argument constructor that leaves all three attributes null.
     */
    constructor() : this(null,null,null)
}
