/*
 * Maps the WordprocessingML commentRangeStart element, which opens a commented range, to and from
 * XML.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("commentRangeStart", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSCommentRangeStart(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    val id: String
): ParaChild,MSShapeChild,MSTrackChangeChildNodes
