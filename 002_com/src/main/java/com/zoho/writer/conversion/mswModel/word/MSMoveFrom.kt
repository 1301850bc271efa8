/*
 * Models a tracked-change moveFrom element as a serializable paragraph child, carrying an id,
 * author, timestamp and a mixed list of comment-range markers and runs.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Serializes as w:moveFrom; the leading dots in the child type names resolve within this package,
 * and each instance without a given date gets its own creation timestamp.
 */
@XmlSerialName(value = "moveFrom", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
@Serializable
data class MSMoveFrom(
    var id: String? = null,
    var author: String? = null,
    var date: String = Clock.System.now().toString(), // Default value is the current date
    @XmlPolyChildren(arrayOf(".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun"))
    var nodes: List<MSTrackChangeChildNodes>? = null
): ParaChild
