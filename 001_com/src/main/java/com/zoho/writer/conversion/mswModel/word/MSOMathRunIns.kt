/*
 * Models a WordprocessingML w:ins element for math content as a serializable data class that
 * xmlutil maps to and from XML, with the nullable members as optional child elements.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When no date is given, it defaults to ZWDateTime().originalUTC as a string, evaluated separately
 * for each instance. The two rPr fields share a local name and are told apart only by their math
 * and main namespaces.
 */
@Serializable
@XmlSerialName("ins", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSOMathRunIns(
    val id: String,
    val author: String,
    val date: String = ZWDateTime().originalUTC.toString(),
    val nodes: List<MSRun>,
    @XmlSerialName("del","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var del: MSOMathRunDel? = null,
    @XmlSerialName("rPr","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var omathrPr: MSOMathRunProp? = null,
    @XmlSerialName("rPr","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var rPr: MSRunProperty? = null,
    @XmlSerialName("rPrChange","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var rPrChange: MSOMathRPrChange? = null,
    @XmlPolyChildren([".MSOMathRun"])
    val omathRunChildren: MSOMathChildNodes? = null,
    @XmlSerialName("t","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
    var mathText: MSOMathText? = null
)
