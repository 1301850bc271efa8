/*
 * Serializable model of the WordprocessingML commentRangeStart element, usable as a paragraph,
 * shape or tracked-change child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("commentRangeStart", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSCommentRangeStart(
    val id: String
): ParaChild, MSShapeChild, MSTrackChangeChildNodes
