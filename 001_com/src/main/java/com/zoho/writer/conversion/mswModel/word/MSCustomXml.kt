/*
 * Maps a WordprocessingML customXml element inside a paragraph through xmlutil serialization;
 * being a paragraph child itself, it can nest within paragraph content and wrap further runs.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Uri and element stay null when absent, and nodes decodes only the MSRun children named in the
 * polymorphic-children list.
 */
@Serializable
@XmlSerialName("customXml", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSCustomXml(
    @XmlSerialName("uri", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msUri: String? = null,
    @XmlSerialName("element", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msElement: String? = null,
    @XmlPolyChildren(arrayOf(".MSRun"))
    var nodes: List<ParaChild>? = null,
): ParaChild {

}
