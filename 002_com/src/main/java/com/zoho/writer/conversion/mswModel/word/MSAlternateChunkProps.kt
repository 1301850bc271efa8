package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the VML-namespace matchSrc child; it stays null when that child is absent.
 */
@Serializable
data class MSAlternateChunkProps(
    @XmlSerialName("matchSrc", "urn:schemas-microsoft-com:vml", "urn:schemas-microsoft-com:vml")
    var msAlternateChunkProps: MSOnOff? = null
)
