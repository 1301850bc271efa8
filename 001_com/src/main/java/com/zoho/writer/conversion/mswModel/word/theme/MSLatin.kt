package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Unprefixed typeface attribute of the DrawingML latin element; stays null when absent.
 */
@Serializable
data class MSLatin(
    @XmlSerialName(
        value = "typeface",
        namespace = "",
        prefix = "",
    )
    var msTypeface: String? = null
)
