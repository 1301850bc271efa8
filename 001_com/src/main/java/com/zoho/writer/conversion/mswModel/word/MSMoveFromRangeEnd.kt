/*
 * Maps the WordprocessingML moveFromRangeEnd element, which marks the end of a moved-from range by
 * its id, to a serializable data class implementing ParaChild.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties are read as w-namespace attributes, and displacedByCustomXml defaults to null,
 * so elements without that attribute still decode.
 */
@Serializable
@XmlSerialName("moveFromRangeEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSMoveFromRangeEnd(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msId: String,

    @XmlSerialName("displacedByCustomXml", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msDisplacedByCustomXml: String? = null

): ParaChild
