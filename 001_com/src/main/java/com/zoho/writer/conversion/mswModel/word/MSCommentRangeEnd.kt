/*
 * Maps the WordprocessingML commentRangeEnd element, which closes a commented range, to and from
 * XML.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("commentRangeEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSCommentRangeEnd(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msId: String
): ParaChild,MSShapeChild,MSTrackChangeChildNodes
