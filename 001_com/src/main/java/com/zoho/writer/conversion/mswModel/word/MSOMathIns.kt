/*
 * Maps an XML element to a track-change record with optional w:del and w:rPr children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so decoding succeeds when either is absent.
 */
@Serializable
data class MSOMathIns(
    @XmlSerialName("del", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msOMathDel : MSOMathInsDel? = null,
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val runPr : MSRunProperty? = null
) : MSTrackChanges() {
    // These math change records carry no id, author or runs of their own.
    override val id: String
        get() = ""

    override val author: String
        get() = ""

    override val nodes: List<MSRun>
        get() = emptyList()
}
