package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The nested rPr is written in the WordprocessingML w namespace, unlike the math elements around
 * it.
 */
@Serializable
data class MSOMathRPrChange(
  @XmlSerialName(value = "rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
  var rPr: MSRunProperty? = null
) : MSTrackChanges() {
    // These math change records carry no id, author or runs of their own.
    override val id: String
        get() = ""

    override val author: String
        get() = ""

    override val nodes: List<MSRun>
        get() = emptyList()
}
