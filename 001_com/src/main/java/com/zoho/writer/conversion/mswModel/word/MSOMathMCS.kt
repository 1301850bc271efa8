/*
 * Maps the Office Math mcs element, which groups the matrix column entries.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Repeated m:mc children decode into the list in document order; without any, mc stays null.
 */
@Serializable
@XmlSerialName(value = "mcs", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathMCS(
    @XmlSerialName(value = "mc", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var mc: List<MSOMathMC>? = null
)
