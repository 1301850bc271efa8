/*
 * Models a WordprocessingML w:moveFrom element as a paragraph child for xmlutil serialization,
 * carrying id, author and date as namespaced values and a polymorphic list of comment range
 * markers and runs as its children.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The date defaults to a new ZWDateTime's originalUTC text when not supplied. The child list
 * accepts only the three listed subtypes, whose leading-dot names resolve against this package.
 */
@Serializable
@XmlSerialName(value = "moveFrom", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSMoveFrom(
    @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var id: String? = null,
    @XmlSerialName(value = "author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var author: String? = null,
    @XmlSerialName(value = "date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var date: String = ZWDateTime().originalUTC.toString(),
    @XmlPolyChildren([".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun"])
    var nodes: List<MSTrackChangeChildNodes>? = null
) : ParaChild
