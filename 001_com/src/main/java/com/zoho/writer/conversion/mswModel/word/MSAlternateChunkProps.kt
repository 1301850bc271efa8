package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Null when the source carries no w:matchSrc element.
 */
@Serializable
data class MSAlternateChunkProps(
    @XmlSerialName(
        value = "matchSrc",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msAlternateChunkProps: MSOnOff? = null
)
