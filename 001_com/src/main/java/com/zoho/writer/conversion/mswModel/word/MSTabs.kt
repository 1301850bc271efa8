/*
 * Maps a WordprocessingML tabs element to the list of its w:tab children for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list is nullable and starts as null.
 */
@Serializable
data class MSTabs(
    @XmlSerialName(
        value = "tab",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msTab : List<MSTab>?  = null
)
