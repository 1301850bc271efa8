/*
 * Maps a tracked-insertion element inside Office Math to a Kotlin object that xmlutil reads and
 * writes as XML. It holds the revision id, author and date, the inserted runs, and optionally a
 * nested deletion, math and word run properties, a formatting-change record, polymorphic child
 * nodes and math text.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "ins" ,namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
    prefix = "w")
/**
 * When no date is given, it defaults to the current instant in ISO-8601 text, so two objects built
 * without one get different dates. The two rPr fields share a local name and are told apart only
 * by their math or wordprocessing namespace.
 */
data class MSOMathRunIns(
    val id : String,
    val author : String,
    val date : String = Clock.System.now().toString(),
    val nodes : List<MSRun>,

    @XmlSerialName(value = "del" ,namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var del : MSOMathRunDel? = null,

    @XmlSerialName(value = "rPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var omathrPr: MSOMathRunProp? = null,

    @XmlSerialName(value = "rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var rPr : MSRunProperty? = null,

    @XmlSerialName(value = "rPrChange" ,namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var rPrChange : MSOMathRPrChange? = null,

    @XmlPolyChildren(arrayOf(".MSOMathRun"))
    val omathRunChildren:MSOMathChildNodes? = null,

    @XmlSerialName(value = "t", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var mathText : MSOMathText? = null,
) {
}
