/*
 * Models one WordprocessingML comment element for kotlinx serialization via xmlutil, holding its
 * body as paragraph, table or sdt child nodes plus the w-prefixed initials, author, date and id.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When no date is given, the default takes the current UTC time at construction; id has no
 * default, so it must always be supplied.
 */
@Serializable
@XmlSerialName("comment", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "")
data class MSWCommentData(
@XmlPolyChildren([".MSParagraph",".MSTable",".MSSdt"])
var nodes: MutableList<MSBodyChildNode> = ArrayList(),
@XmlSerialName("initials","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
var initials:String? = null,
@XmlSerialName("author","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
var author:String? = null,
@XmlSerialName("date","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
var date:String = ZWDateTime().getOriginalUTC().toString(),
@XmlSerialName("id","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
var id:String
)
