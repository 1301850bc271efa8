/*
 * Maps repeated a:tab elements into an optional list of tab stops; when none are present the list
 * stays null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSTextTabStopList(
    @XmlSerialName("tab", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msTab: List<MSTextTabStop>? = null
)
