package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Represents the ins tag in track change
 */
@Serializable
@XmlSerialName(value = "ins", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSIns(
    var id:String?=null,
    var author:String?=null,
    var date:String=Clock.System.now().toString(),
    @XmlPolyChildren([".MSCommentRangeStart",".MSCommentRangeEnd",".MSRun"])
    var nodes:List<MSTrackChangeChildNodes>?=null,
    @XmlSerialName("del", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msDel:MSDel?=null
): ParaChild, MSShapeChild
