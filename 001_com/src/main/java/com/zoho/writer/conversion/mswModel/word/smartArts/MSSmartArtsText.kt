package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Maps a:t inside a DrawingML run: the text itself.
 */
@Serializable
data class MSSmartArtsText(
    @XmlValue(true)
    val value: String = ""
)
