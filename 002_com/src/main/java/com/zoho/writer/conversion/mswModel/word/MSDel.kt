/*
 * Models a WordprocessingML tracked deletion for XML serialization, with id, author, date and the
 * deleted children, and can be used as a paragraph child or a shape child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The date default is taken when each instance is built, as ISO-8601 instant text.
 */
@Serializable
@XmlSerialName("del", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSDel(
    var id: String? = null,
    var author: String? = null,
    var date: String = Clock.System.now().toString(),
    @XmlPolyChildren([".MSCommentRangeStart", ".MSCommentRangeEnd", ".MSRun"])
    var nodes: List<MSTrackChangeChildNodes>? = null
): ParaChild, MSShapeChild
