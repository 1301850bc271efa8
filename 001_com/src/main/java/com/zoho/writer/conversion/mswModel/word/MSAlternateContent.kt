/*
 * Maps the markup-compatibility AlternateContent element for XML (de)serialization, where msChoice
 * must be present and msFallback is read as MSPictFallBack, defaulting to null when no Fallback
 * element appears.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSAlternateContent(
    @XmlSerialName(
        value = "Choice",
        namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006",
        prefix = "mc"
    )
    val msChoice: MSChoice,
    @XmlSerialName(
        value = "Fallback",
        namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006",
        prefix = "mc"
    )
    val msFallback: MSPictFallBack? = null
)
