package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Null when the source carries no matchSrc element in the VML namespace.
 */
@Serializable
data class MSAlternateChunkProps(
    @XmlSerialName(
        value = "matchSrc",
        namespace = "urn:schemas-microsoft-com:vml",
        prefix = "urn:schemas-microsoft-com:vml"
    )
    var msAlternateChunkProps: MSOnOff? = null
)
