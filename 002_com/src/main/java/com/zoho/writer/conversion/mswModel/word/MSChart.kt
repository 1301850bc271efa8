/*
 * Carries a chart's relationship id, serialized as the r:id attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msRId has no default, so input without r:id cannot be deserialized.
 */
@Serializable
data class MSChart(
    @XmlSerialName(
        value = "id",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
        prefix = "r"
    )
    val msRId: String,
)
