/*
 * Maps the WordprocessingML w:moveTo element to a paragraph child that xmlutil serializes,
 * carrying id, author, date and the moved content.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When no date is given, it is taken from a new ZWDateTime's originalUTC; nodes may hold comment
 * range starts, comment range ends and runs.
 */
@Serializable
@XmlSerialName("moveTo", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSMoveTo(

    var id : String? = null,

    var author : String? = null,

    var date : String = ZWDateTime().originalUTC.toString(),

    @XmlPolyChildren([".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun"])
    var nodes : List<MSTrackChangeChildNodes>? = null
) : ParaChild
