/*
 * Maps the WordprocessingML w:del element, which wraps deleted content, to and from XML with
 * xmlutil. Its id, author and date are attributes, and its children decode by type as comment
 * range markers, runs or structured document tags.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The date default runs on each construction, so decoding an element with no date attribute stores
 * the current UTC time instead.
 */
@Serializable
@XmlSerialName("del", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSDel(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var id: String? = null,

    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var author: String? = null,

    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var date: String = ZWDateTime().originalUTC.toString(),

    @XmlPolyChildren([".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun", ".MSSdt"])
    override var nodes: List<MSTrackChangeChildNodes>? = null
) : ParaChild, MSShapeChild, MSTrackNodes, MSBodyChildNode, MSTrackChangeChildNodes
