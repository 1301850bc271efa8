/*
 * Maps a w:moveTo element to a paragraph child whose nodes accept only comment range starts,
 * comment range ends and runs.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Unless given, date is set to the current instant as an ISO-8601 string when each instance is
 * built.
 */
@Serializable
@XmlSerialName("moveTo", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main")
data class MSMoveTo(
        var id: String? = null,
        var author: String? = null,
        var date: String = Clock.System.now().toString(),
        @XmlPolyChildren([".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun"])
        var nodes: List<MSTrackChangeChildNodes>? = null
) : ParaChild
