/*
 * Maps the w:del child of MSOMathIns; its w:rPr run properties have no default, so they must be
 * present when decoding.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathInsDel(
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val runPr : MSRunProperty,
) : MSTrackChanges() {
    // These math change records carry no id, author or runs of their own.
    override val id: String
        get() = ""

    override val author: String
        get() = ""

    override val nodes: List<MSRun>
        get() = emptyList()
}
