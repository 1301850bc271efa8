/*
 * MSTrackChanges subtype whose only constructor data is the run properties, written under the
 * w-namespace name "rPr".
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * runPr has no default value, so decoding fails when rPr is absent.
 */
@Serializable
data class MSOMathDel(
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val runPr: MSRunProperty,
) : MSTrackChanges() {
    override val id: String
        get() = id

    override val author: String
        get() = author

    override val nodes: List<MSRun>
        get() = nodes
}
