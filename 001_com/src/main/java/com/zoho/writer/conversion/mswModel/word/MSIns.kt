/*
 * Maps a WordprocessingML w:ins element, a tracked insertion, to and from XML through
 * kotlinx.serialization with xmlutil. It carries id, author and date attributes and an optional
 * list of child nodes, and it implements ParaChild, MSShapeChild, MSTrackNodes and MSBodyChildNode
 * so it can sit where those types are expected.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * If no date is given, each instance gets ZWDateTime().originalUTC as a string when it is built.
 * The nodes list stays null when no children are present, and each child is read as one of the
 * five listed types.
 */
@Serializable
@XmlSerialName(value = "ins", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSIns(@XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "W")
                 override var id: String? = null,
                 @XmlSerialName(value = "author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "W")
                 override var author: String? = null,
                 @XmlSerialName(value = "date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "W")
                 override var date: String = ZWDateTime().originalUTC.toString(),
                 @XmlPolyChildren([".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun", ".MSSdt", ".MSDel"])
                 override var nodes: List<MSTrackChangeChildNodes>? = null
) : ParaChild, MSShapeChild, MSTrackNodes, MSBodyChildNode
