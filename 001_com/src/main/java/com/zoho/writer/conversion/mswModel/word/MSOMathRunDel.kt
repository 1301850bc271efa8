/*
 * Models a tracked-deletion w:del element that holds math runs, for XML serialization with
 * kotlinx.serialization and xmlutil. It carries an id, an author, a date and a list of MSRun
 * nodes, and its nullable properties map to optional child elements.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.ZWDateTime
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The date default is evaluated anew for each instance built without a date. The two rPr
 * properties share one element name and differ only by their math (m) and main (w) namespaces.
 */
@Serializable
@XmlSerialName("del", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSOMathRunDel(
    val id: String,
    val author: String,
    val date: String = ZWDateTime().originalUTC.toString(),
    val nodes: List<MSRun>,

    @XmlSerialName("ins", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var del: MSOMathRunIns? = null,

    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var omathrPr: MSOMathRunProp? = null,

    @XmlSerialName("rPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var rPr: MSRunProperty? = null,

    @XmlSerialName("rPrChange", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var rPrChange: MSOMathRPrChange? = null,

    @XmlPolyChildren([".MSOMathRun"])
    val omathRunChildren: MSOMathChildNodes? = null,

    @XmlSerialName("t", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var mathText: MSOMathText? = null
)
