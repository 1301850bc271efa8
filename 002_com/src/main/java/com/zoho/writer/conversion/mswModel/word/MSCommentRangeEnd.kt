/*
 * Models the w:commentRangeEnd marker, holding only the comment id as an unparsed string; it
 * implements ParaChild, MSShapeChild and MSTrackChangeChildNodes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("commentRangeEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSCommentRangeEnd(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msId: String
) : ParaChild, MSShapeChild, MSTrackChangeChildNodes
