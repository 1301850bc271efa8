/*
 * Maps the WordprocessingML w:moveToRangeEnd marker to a paragraph child for xmlutil
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msId has no default, so every instance needs an id; displacedByCustomXml may stay null, and both
 * properties carry explicit w-namespace serial names.
 */
@Serializable
@XmlSerialName("moveToRangeEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSMoveToRangeEnd(

    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msId: String,

    @XmlSerialName("displacedByCustomXml", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDisplacedByCustomXml : String? = null

) : ParaChild
