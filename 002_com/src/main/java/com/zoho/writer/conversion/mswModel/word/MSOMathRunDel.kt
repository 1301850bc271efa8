/*
 * Models a WordprocessingML w:del element for xmlutil serialization, holding the deletion's id,
 * author and date along with its runs and optional math-run content. Each nested field maps to its
 * own element name: math properties and text use the math namespace, while run properties and
 * property changes use the main namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only id, author and nodes have no defaults, so they must always be supplied. The date defaults
 * to the moment of construction, written by Instant.toString as an ISO-8601 UTC string. Each other
 * element may be absent and then stays null.
 */
@Serializable
@XmlSerialName(value = "del", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSOMathRunDel
    (
    val id: String,
    val author:String,
    val date: String = Clock.System.now()
        .toString(),
    val nodes: List<MSRun>,

    @XmlSerialName(value = "ins", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var del: MSOMathRunIns?= null,
    @XmlSerialName(value = "rPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var omathrPr: MSOMathRunProp? = null,
    @XmlSerialName(value = "rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var rPr: MSRunProperty? = null,
    @XmlSerialName(value = "rPrChange", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var rPrChange: MSOMathRPrChange? = null,
    @XmlPolyChildren(arrayOf(".MSOMathRun"))
    val omathRunChildren: MSOMathChildNodes? = null,
    @XmlSerialName(value = "t", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var mathText: MSOMathText? = null
)
