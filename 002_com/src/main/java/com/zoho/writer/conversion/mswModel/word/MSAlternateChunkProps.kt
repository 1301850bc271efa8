package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the WordprocessingML matchSrc child; it stays null when that child is absent.
 */
@Serializable
data class MSAlternateChunkProps(
    @XmlSerialName("matchSrc", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAlternateChunkProps: MSOnOff? = null
)
